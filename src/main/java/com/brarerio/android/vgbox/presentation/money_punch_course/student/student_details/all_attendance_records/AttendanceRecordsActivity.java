/*
 * Shows a paged list of one student's attendance records, with pull-to-refresh and load-more, and
 * acts as the View for a presenter. onCreate reads the extras, creates the presenter, builds the
 * list and requests the first page. The presenter's success, failure and no-data callbacks change
 * the shared dataBeanList and adapter, then call setDataStatus to close the loading UI and toggle
 * the empty view. Tapping a row opens the record's detail screen. A RESULT_OK from that screen
 * either finishes this one with RESULT_OK or reloads the list.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.StuAttendanceDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/** 全部考勤
 */
public class AttendanceRecordsActivity extends BaseActivity implements AttendanceRecordsContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private AttendanceRecordsAdapter mAdapter;
    private List<PunchInRecStuResponse.DataBean> dataBeanList;
    private KProgressHUD mHud;
    private AttendanceRecordsContract.Presenter presenter;
    private String mComeFrom;
    private String mSystid;
    private String mStuName;
    private String mStid;

    /**
     * Both start helpers set come_from to "01" and put no systid, so mSystid is null when the
     * screen opens through them. This one puts no sthid, so in onItemClick
     * TextUtils.equals(data.sthid, null) is true only for records whose sthid is also null.
     */
    public static void start(Context context, String stuName, String stid) {
        Intent intent = new Intent(context, AttendanceRecordsActivity.class);
        intent.putExtra("student_name", stuName); //学生名
        intent.putExtra("come_from", "01");
        intent.putExtra("stid", stid);
        context.startActivity(intent);
    }

    public static void start(Activity activity, String stuName, String stid, String sthid) {
        Intent intent = new Intent(activity, AttendanceRecordsActivity.class);
        intent.putExtra("student_name", stuName); //学生名
        intent.putExtra("come_from", "01");
        intent.putExtra("stid", stid);
        intent.putExtra("sthid", sthid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_attendance_records);
        unbinder = ButterKnife.bind(this);
        // The refresh layout stays visible until the first result or failure, when setDataStatus
        // hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        // The order matters: the extras must be read before the title and request use them, and
        // initView must create mAdapter before initListener attaches to it.
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getAttendanceRecords(false, mComeFrom, mSystid,mStid);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mStuName = intent.getStringExtra("student_name");
        mComeFrom = intent.getStringExtra("come_from");
        mSystid = intent.getStringExtra("systid");
        mStid = intent.getStringExtra("stid");
    }

    private void initData() {
        // The instance is not kept here. The presenter field is assigned only through
        // setPresenter, which the request at the end of onCreate depends on.
        new AttendanceRecordsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("全部考勤（" + mStuName + "）");
        dataBeanList = new ArrayList<>();
        mAdapter = new AttendanceRecordsAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12,0));
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean>() {
            @Override
            public void onItemClick(PunchInRecStuResponse.DataBean data, int position) {
                // The fourth argument is true when the tapped record's sthid equals the sthid
                // extra passed by the four-argument start.
                StuAttendanceDetailActivity.startActivity(AttendanceRecordsActivity.this,
                        data, 2, TextUtils.equals(data.sthid, getIntent().getStringExtra("sthid")),
                        RequestCode.EDIT_STUDENT_INFO_CODE);
            }
        });
        // Load-more passes true so the presenter appends the next page. Refresh passes false so
        // the list is replaced.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getAttendanceRecords(true, mComeFrom, mSystid,mStid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getAttendanceRecords(false, mComeFrom, mSystid,mStid);
            }
        });
    }

    /**
     * This is the single place every result path closes the loading UI: the initial layout, the
     * HUD, and any refresh or load-more animation.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view shows whenever the list ends with zero rows, whether from a failure or
        // from noData.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void getListDataSuccess(List<PunchInRecStuResponse.DataBean> list, boolean isLoadMore) {
        // On a refresh or first load the old rows are dropped before the new page is added. On
        // load-more they are kept and the page is appended.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed refresh clears the list, so the empty view appears instead of stale records. A
        // failed load-more keeps the rows already shown.
        ToastUtil.toastCenter(this, msg);
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        setDataStatus();
    }

    @Override
    public void noData() {
        // No data means nothing is left to show, so the list is emptied and the empty view
        // appears.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void isNoMoreData(boolean noMoreData) {
        // With SmartRefreshLayout, finishLoadMore(1, true, true) ends the load as successful with
        // no more data, which stops further load-more. Passing false re-enables it for a new first
        // page.
        if (noMoreData) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(AttendanceRecordsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen opened with EDIT_STUDENT_INFO_CODE is handled
        // here. Other results leave the list as it is.
        if (requestCode == RequestCode.EDIT_STUDENT_INFO_CODE && resultCode == RESULT_OK) {
            // When the detail screen sets flg_same_rec, this screen passes RESULT_OK back to its
            // own caller and closes. Otherwise it shows the HUD and reloads the first page, and
            // setDataStatus dismisses the HUD afterwards.
            if (data != null && data.getBooleanExtra("flg_same_rec", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                mHud.show();
                presenter.getAttendanceRecords(false, mComeFrom, mSystid,mStid);
            }
        }
    }
}
