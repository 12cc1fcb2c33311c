/*
 * Lists a class's course-plan entries requested with type "01", using the same presenter and
 * adapter as the class detail fragment. onCreate binds views, builds the adapter, wires listeners,
 * then creates the presenter, which stores itself through setPresenter before the first
 * getListData(false). The claid comes from the "arg_claid" extra set by the fragment's history
 * button. Answers come back through getListDataSuccess, getListDataFail, noData and noMoreData,
 * and each list answer ends in setDataStatus.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan;

import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OrgCourseArrangePlanAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseArrangeActivity extends BaseActivity implements ClassDetailContact.GetClassDetailCoursePlanListView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course_arrange_plan)
    RecyclerView mRvCourseArrangePlan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private KProgressHUD mHud;
    private OrgCourseArrangePlanAdapter mAdapter;
    private List<OrgCoursePlanListBean.ClassTableListBean> mDataList;

    private ClassDetailContact.GetClassDetailCoursePlanListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_course_arrange);
        ButterKnife.bind(this);

        // Order matters: initData creates mAdapter, which initListener uses, and the presenter
        // must be set before getListData is called.
        initView();
        initData();
        initListener();

        // the presenter registers itself through setPresenter
        new ClassDetailCoursePlanListPresenter(this);
        mPresenter.getListData(false);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCoursePlanListBean.ClassTableListBean>() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean classTableListBean, int position) {
                // Only rows whose viewType is "00" open the detail screen on a plain tap.
                if (TextUtils.equals("00", classTableListBean.viewType)) {
                    CourseDetailAndPunchInActivity.startClassPuchInActivity(HistoryCourseArrangeActivity.this,
                            classTableListBean.ctid);
                }
            }
        });

        mAdapter.setMoreOperationsListener(new OrgCourseArrangePlanAdapter.MoreOperationsListener() {
            @Override
            public void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean data) {
                // The more-operations action opens the same screen for any row, with no viewType
                // check.
                CourseDetailAndPunchInActivity.startClassPuchInActivity(HistoryCourseArrangeActivity.this,
                        data.ctid);
            }

            @Override
            public void onCreateClassImageClick(String url, String eltid, String star) {

            }
        });
        // Load-more stays off while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new OrgCourseArrangePlanAdapter(this, mDataList);
        mAdapter.setHistoryFlag("00");
        mAdapter.setClassImageFlag("00");
        CommonUtil.initVerticalRecycleView(this, mRvCourseArrangePlan, false,
                R.drawable.recycler_view_divider_bg_height_10, R.drawable.recycler_view_divider_bg_height_10);

        mRvCourseArrangePlan.setAdapter(mAdapter);
    }

    private void initView() {
        mTvTitle.setText("历史排课");
        mHud = HUDUtils.create(this);
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * 取消刷新和加载更多状态，将在收到响应后调用
     * 设置数据为空时的缺省值显示。
     * 设置加载框的消失
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean isViewFinished() {
        // Checks only whether this activity is finishing.
        return isFinishing();
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // Finishes load-more after 1 ms, as a success, and marks no more data until
            // refreshData clears the flag.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // HUD calls are skipped while finishing or before initView has created mHud.
        if (!isViewFinished() && mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }

    }

    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> dataList, boolean isLoadMore) {
        // There is no empty check here, so an empty refresh result clears the list at once; for
        // example, 30 rows shown and a refresh returning [] leaves 0 rows and shows the empty
        // view.
        if (!isLoadMore) {
            mDataList.clear();
            mDataList.addAll(dataList);
        } else {
            mDataList.addAll(dataList);
        }

        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        // Rows already shown are kept; only spinners and the empty view change before the message
        // appears.
        setDataStatus();
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only after an OK result from one of the three listed request codes.
        if (RESULT_OK == resultCode) {
            if (RequestCode.COURSE_SCHEDULE_DETAIL == requestCode || RequestCode.ADD_OR_EDIT_COURSE == requestCode || RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode) {
                showLoading(true);
                refreshData();
            }
        }
    }

    public void refreshData() {
        if (this.isViewFinished()) return;

        // Re-enables load-more after noMoreData disabled it.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    @Override
    public void setPresenter(ClassDetailContact.GetClassDetailCoursePlanListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getClaid() {
        // Returns null when the extra is missing, and the presenter then sends no request.
        return getIntent().getStringExtra("arg_claid");
    }

    @Override
    public String getType() {
        // Differs from the fragment's "00", which gives this screen its own request type and its
        // own cache key.
        return "01";
    }

    @Override
    public void onTotalRows(int total) {

    }
}
