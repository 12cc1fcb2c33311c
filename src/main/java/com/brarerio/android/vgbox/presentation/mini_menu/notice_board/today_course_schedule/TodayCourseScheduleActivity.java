/*
 * Shows today's class schedule as a paged list with pull-to-refresh and load-more, and opens a
 * course's detail and punch-in screen on tap. onCreate binds the views and creates the presenter.
 * It then builds the adapter over a list the activity owns, wires the listeners in that order and
 * requests page 1. mPresenter is assigned only through setPresenter, which must have run by then.
 * Presenter callbacks replace or append rows in the shared list, notify the adapter, and then end
 * with setDataStatus, which stops the spinners and toggles the empty view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TodayCourseScheduleActivity extends BaseActivity implements TodayCourseScheduleContract.View{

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

    private TodayCourseScheduleContract.Presenter mPresenter;

    /**
     * The same instance is given to the adapter and only changed in place, so the adapter sees
     * every update.
     */
    private List<OrgCoursePlanListBean.ClassTableListBean> dataBeanList;

    private KProgressHUD mHud;

    private CourseScheduleAdapter adapter;

    @Override
    protected String getCacheKey() {
        // The per-user suffix keeps one user's cached schedule apart from another's.
        return "appGetClassTableList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_course_schedule);
        unbinder = ButterKnife.bind(this);
        // The refresh placeholder stays visible until the first result or failure, when
        // setDataStatus hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // The first load is a refresh (false), which resets the presenter to page 1.
        mPresenter.getListData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a punch-in screen returns RESULT_OK, the result is passed on to this activity's
        // caller and page 1 is reloaded behind the progress HUD.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_PUNCH_IN_COURSE) {
                setResult(RESULT_OK);
                showLoading(true);
                mPresenter.getListData(false);
            }
        }
    }

    private void initData() {
        // The presenter is not stored here; it reaches mPresenter only through setPresenter.
        new TodayCourseSchedulePresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getListData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getListData(false);
            }
        });
        // The adapter must already exist, so initView has to run before initListener.
        adapter.setOnClickListener(new CourseScheduleAdapter.OnClickListener() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean bean) {
                CourseDetailAndPunchInActivity.startClassPuchInActivity(TodayCourseScheduleActivity.this,
                        bean.ctid);
            }
        });
    }

    private void initView() {
        // The title appends today's date, converted from the yyyy-MM-dd pattern to the MM月dd日
        // pattern.
        mTvTitle.setText("今日排课" + "  (" + TimeUtil.changeTimePattern(TimeUtil.getBuryPointTime(), "yyyy-MM-dd", "MM月dd日") + ")");
        dataBeanList = new ArrayList<>();
        adapter = new CourseScheduleAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs after every outcome (success, failure, empty). It hides the HUD and ends whichever
     * refresh or load-more is in progress.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            showLoading(false);
        }

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        // The empty view follows the list size after the change, so a failed refresh keeps the
        // earlier rows and no empty view.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> classTableListBeans, boolean isLoadMore) {
        // Load-more appends the new page. A refresh replaces all rows with page 1.
        if (isLoadMore) {
            dataBeanList.addAll(classTableListBeans);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(classTableListBeans);
        }
        adapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMessage) {
        // Failures leave the list untouched and only log, show a toast and reset the loading
        // state.
        Debug.log(TAG, errorMessage);
        ToastUtil.toastCenter(this, "获取今日排课出错," + errorMessage);
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * With true, load-more is finished and marked as having no further pages. With false,
     * setNoMoreData(false) re-enables load-more after a refresh. The presenter passes true when
     * the pager is missing or the current page has reached the total.
     */
    @Override
    public void noMoreData(boolean isLoadData) {
        if (isLoadData) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void noData() {
        // A successful refresh with no rows empties the list, so the empty view appears.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(TodayCourseScheduleContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
