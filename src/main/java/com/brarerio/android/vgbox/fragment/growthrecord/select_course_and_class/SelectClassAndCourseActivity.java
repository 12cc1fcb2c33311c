/*
 * Shows a list of classes and courses for the "systid" passed in the intent, lets the user tick
 * rows, and returns the ticked rows to the caller. Callers use start(), which opens the screen for
 * a result and passes the title and any earlier selection. onCreate builds the adapter over the
 * shared dataList and asks the presenter for data, and the presenter calls back into the view
 * methods here. The confirm button's selected state mirrors whether the adapter holds any
 * selection, and that state decides whether a confirm click returns a result.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImageContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectClassAndCourseActivity extends BaseActivity implements CreateClassImageContract.SelectClassOrCourseView {


    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;

    private SelectClassAndCourseAdapter adapter;
    /**
     * Assigned only through setPresenter; onCreate calls getListData on it right after
     * constructing SelectClassOrCoursePresenter, so it must be set by then.
     */
    CreateClassImageContract.SelectClassOrCourseViewPresenter presenter;
    Unbinder unbinder;

    /**
     * The adapter keeps this same list instance, so rows added here in getListDataSuccess are what
     * the RecyclerView shows.
     */
    List<SelectClassOrCourseModel.DataBean> dataList;

    KProgressHUD progressHud;
    /**
     * Earlier selection from the "select_id" extra, keyed by stid with the row's name as the
     * value; it may be null. It is applied again after every successful load.
     */
    HashMap<String, String> initialSelectIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_image_select_class);
        ButterKnife.bind(this);
        mBtnTopBarRight.setText("确定");
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        new SelectClassOrCoursePresenter(this);
        dataList = new ArrayList<>();
        initialSelectIds = (HashMap<String, String>) getIntent().getSerializableExtra("select_id");

        adapter = new SelectClassAndCourseAdapter(this, dataList);
        adapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int numOfSelecteData) {
                // Fires after every row toggle, so the confirm button is marked selected exactly
                // while at least one row is ticked.
                mBtnTopBarRight.setSelected(adapter.selectIds.size() > 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(this, 44, 0));
        presenter.getListData(false);
        // The adapter's map starts empty, so this leaves the button unselected until data arrives.
        mBtnTopBarRight.setSelected(adapter.selectIds.size() > 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_right:
                // Clicks are ignored while nothing is selected. "arg_data" carries stid to shown
                // name, and "arg_claid" carries stid to claid.
                if (mBtnTopBarRight.isSelected()) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_data", adapter.selectIds);
                    intent.putExtra("arg_claid", adapter.selectData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_top_bar_left:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The HUD is created on the first call and reused after that.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this);
        }
        if (isLoading) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(SelectClassOrCourseModel model, boolean isMore) {
        // This local shadows the field; the field is the list the adapter displays.
        List<SelectClassOrCourseModel.DataBean> dataList = model.data;
        if (dataList != null) {
            this.dataList.addAll(dataList);
            // Runs after the rows are added because setSelectIds looks up claid values in the
            // adapter's items. A null or empty earlier selection makes it do nothing.
            adapter.setSelectIds(initialSelectIds);//初始化状态
            adapter.notifyDataSetChanged();
            mBtnTopBarRight.setSelected(adapter.selectIds.size() > 0);
        }
        // Runs even when model.data is null, so an empty list still shows the empty view.
        noData();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        ToastUtil.toastCenter(this, errorMsg);
    }

    /**
     * Left empty because the presenter loads everything in one call and never pages.
     */
    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        if (CommonUtil.isListEmpty(dataList)) {
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSystid() {
        // The presenter skips loading entirely when this is null or empty.
        return getIntent().getStringExtra("systid");
    }

    @Override
    public void setPresenter(CreateClassImageContract.SelectClassOrCourseViewPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Opens this screen for a result. selectIds may be null, and the result comes back to the
     * caller under requestCode.
     */
    public static void start(Activity activity, String systid, String title, HashMap<String, String> selectIds, int requestCode) {
        Intent starter = new Intent(activity, SelectClassAndCourseActivity.class);
        starter.putExtra("systid", systid);
        starter.putExtra("title", title);
        starter.putExtra("select_id", selectIds);
        activity.startActivityForResult(starter, requestCode);
    }
}
