/*
 * Shows one person's face scans for one day in a paged list with pull to refresh and load more.
 * The caller passes the day, ids, name, avatar and user type through start. onCreate fills the
 * header, hands the query to DayFaceRecordDetailsViewModel and observes its LiveData. Refresh and
 * load-more gestures call the view model. Each posted result goes to showRecords, which replaces
 * the rows for page 1, appends them for later pages, and updates the count, the empty text and
 * whether more can load.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.DayFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordHelper;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One person's face scans of one day, page by page. Opened from the org and student face record
 * lists, the hour deduction screen and the month calendar with the day as yyyy-MM-dd.
 */
public class DayFaceRecordDetailsActivity extends BaseActivity {

    private SmartRefreshLayout srlRecords;
    private TextView tvDate;
    private TextView tvCount;
    private TextView tvNoData;

    private DayFaceRecordDetailsViewModel viewModel;
    private DayFaceRecordDetailsAdapter adapter;
    /**
     * The adapter reads this same list; showRecords changes it and then notifies the adapter.
     */
    private List<DayFaceRecordDetailsResponse.Data> records = new ArrayList<>();
    private String systid;

    /**
     * date is given as yyyy-MM-dd, the pattern the header conversion and the query expect.
     */
    public static void start(Context context, String date, String uid, String orgid, String systid, String studentName, String avatarUrl, String utype) {
        Intent intent = new Intent(context, DayFaceRecordDetailsActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("uid", uid);
        intent.putExtra("orgid", orgid);
        intent.putExtra("systid", systid);
        intent.putExtra("studentName", studentName);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("utype", utype);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_day_face_record_details);

        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        String utype = intent.getStringExtra("utype");
        systid = intent.getStringExtra("systid");

        ImageView ivAvatar = findViewById(R.id.iv_day_face_record_details_avatar);
        TextView tvName = findViewById(R.id.tv_day_face_record_details_name);
        tvDate = findViewById(R.id.tv_day_face_record_details_date);
        tvCount = findViewById(R.id.tv_day_face_record_details_count);
        tvNoData = findViewById(R.id.tv_no_data);
        srlRecords = findViewById(R.id.srl_day_face_record_details);
        RecyclerView rvRecords = findViewById(R.id.rv_day_face_record_details);

        ((TextView) findViewById(R.id.tv_title)).setText("刷脸详情");
        findViewById(R.id.iv_finish).setOnClickListener(v -> onBackPressed());
        tvName.setText(intent.getStringExtra("studentName"));
        // The fallback avatar image is chosen by utype, so different user types get different
        // defaults.
        PicassoUtil.showImageWithDefault(this, intent.getStringExtra("avatarUrl"), ivAvatar, FaceRecordHelper.getDefaultAvatarByUtype(utype));
        ivAvatar.setOnClickListener(v -> FaceRecordHelper.toStudentDetails(this, systid));
        // Turns the yyyy-MM-dd day into the year-month-day header text.
        tvDate.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "yyyy年M月d日", date));

        adapter = new DayFaceRecordDetailsAdapter(this, records);
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        rvRecords.setAdapter(adapter);
        // Load more stays off while the rows do not fill the screen.
        srlRecords.setEnableLoadMoreWhenContentNotFull(false);
        srlRecords.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });

        // Taken from ViewModelProviders, so the same view model and its page state survive
        // configuration changes. The listener above reads the field only when a gesture comes,
        // after this assignment.
        viewModel = ViewModelProviders.of(this).get(DayFaceRecordDetailsViewModel.class);
        viewModel.setQuery(date, intent.getStringExtra("uid"), intent.getStringExtra("orgid"), systid, utype);
        viewModel.getLiveData().observe(this, this::showRecords);
        // loadingDialog comes from BaseActivity; showRecords dismisses it on every result.
        loadingDialog.show();
        viewModel.refresh();
    }

    private void showRecords(BaseResult<DayFaceRecordDetailsResponse> result) {
        loadingDialog.dismiss();
        // Both indicators are finished on every result, because the result does not say which
        // gesture started it.
        srlRecords.finishRefresh();
        srlRecords.finishLoadMore();
        // On failure the rows already shown stay, and the view model has already moved its page
        // back. A null result gives an empty toast text.
        if (result == null || !result.isSuccess) {
            ToastUtil.toastCenter(this, result == null ? "" : result.message);
            return;
        }
        DayFaceRecordDetailsResponse data = result.data;
        // A missing pager counts as page 1, so the list is replaced rather than appended to.
        int currentPage = data.pager == null ? 1 : data.pager.currentPage;
        if (currentPage <= 1) {
            records.clear();
        }
        if (data.data != null) {
            records.addAll(data.data);
        }
        adapter.notifyDataSetChanged();
        // Shows the larger of the server total and the number of rows held, so the count is never
        // below what is listed. Example: totalSize 0 with 25 rows loaded shows 25.
        tvCount.setText("刷脸" + Math.max(data.totalSize, records.size()) + "次");
        tvNoData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: on page 2 of 3 more can load; on page 3 of 3, or with no pager, load more
        // stops.
        srlRecords.setNoMoreData(data.pager == null || currentPage >= data.pager.totalPages);
    }
}
