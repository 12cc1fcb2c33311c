/*
 * Lists the course plans for one date, passed in as the class_time argument, and opens a plan's
 * detail and punch-in screen on tap. initPage builds the list and listeners, creates the presenter
 * and asks it for the first page. The presenter reads getExactdate and getTimeFlag and answers
 * through getListDataSuccess, getListDataFail, noData or noMoreData, each of which updates the
 * shared mDataList and the refresh and empty views. Pull-to-refresh and a RESULT_OK return reload
 * from the first page, while load-more appends.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OneDayAttendConfirmAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm.OneDayCoursePlanListPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm.OrgAttendConfirmContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecByCoursePlanFragment extends FragmentBase implements OrgAttendConfirmContract.GetOneDayCoursePlanListView {

    @BindView(R.id.rv_one_day_attend_confirm)
    RecyclerView mRvOneDayAttendConfirm;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    private Unbinder unbinder;

    /**
     * Date string from the arguments, handed unchanged to the presenter through getExactdate.
     */
    private String mClassTime;
    private KProgressHUD mHud;
    private OrgAttendConfirmContract.GetOneDayCoursePlanListPresenter mPresenter;
    /**
     * The list given to the adapter in initPageData; later code only clears and refills it, never
     * reassigns it, so notifyDataSetChanged reflects each change.
     */
    private List<OrgCoursePlanListBean.ClassTableListBean> mDataList;
    private OneDayAttendConfirmAdapter mAdapter;

    /**
     * Order matters here. initPageView reads the date argument and builds the HUD. initPageData creates
     * mAdapter before initPageListener attaches to it. The presenter must arrive through setPresenter
     * before the first load.
     */
    @Override
    protected void initPage() {
        super.initPage();
        initPageView();
        initPageData();
        initPageListener();
        // the presenter registers itself through setPresenter
        new OneDayCoursePlanListPresenter(this);
        // false asks for the first page, so the result replaces rather than extends mDataList.
        mPresenter.getListData(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_one_day_attend_confirm;
    }

    @Override
    @Nullable
    protected Unbinder createUnbinder(View view) {
        return ButterKnife.bind(this, view);
    }

    private void initPageData() {
        mDataList = new ArrayList<>();
        mAdapter = new OneDayAttendConfirmAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvOneDayAttendConfirm, R.drawable.recycler_view_divider_bg_height_10, R.drawable.recycler_view_divider_bg_height_12);
        mRvOneDayAttendConfirm.setAdapter(mAdapter);
    }

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page; getListDataSuccess then adds its rows after the
                // existing ones.
                mPresenter.getListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCoursePlanListBean.ClassTableListBean>() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean classTableListBean, int position) {
                // The row tap and the more-operations tap both open the same screen for the row's
                // ctid, passing this fragment as the caller.
                CourseDetailAndPunchInActivity.startClassPuchInActivity(AttendanceRecByCoursePlanFragment.this, classTableListBean.ctid);
            }
        });

        mAdapter.setMoreOperationsListener(new OneDayAttendConfirmAdapter.MoreOperationsListener() {
            @Override
            public void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean classTableListBean) {
                CourseDetailAndPunchInActivity.startClassPuchInActivity(AttendanceRecByCoursePlanFragment.this, classTableListBean.ctid);
            }
        });
    }

    private void initPageView() {
        // Requires the bundle set by newInstance under the same key; mClassTime is null if the key
        // is absent.
        mClassTime = getArguments().getString("class_time");
        mHud = HUDUtils.create(getActivity());
    }

    public static AttendanceRecByCoursePlanFragment newInstance(String classTime) {
        Bundle bundle = new Bundle();
        bundle.putString("class_time", classTime);
        AttendanceRecByCoursePlanFragment fragment = new AttendanceRecByCoursePlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called after every list response. The HUD is dismissed first because it does not depend on
     * the bound views; mRefreshLayout is null once the bindings are cleared, so a response
     * arriving after the view is gone stops there.
     */
    private void setDataStatus() {
        showLoading(false);
        if (mRefreshLayout == null) {
            return;
        }
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The empty label follows the list itself, so a refresh or noData that leaves zero rows
        // shows it.
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getExactdate() {
        return mClassTime;
    }

    @Override
    public String getTimeFlag() {
        return "00";
    }

    public void refresh() {
    }

    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> classTableList, boolean append) {
        // false replaces the contents (first page or refresh); true appends a later page.
        if (!append) {
            mDataList.clear();
            mDataList.addAll(classTableList);
        } else {
            mDataList.addAll(classTableList);
        }
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // On failure the existing rows are kept; only the indicators stop and the message is
        // shown.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void noData() {
        // Clearing here makes setDataStatus show the empty label.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData): stops after 1 ms
            // and marks the end of data, which disables further load-more until refreshList clears
            // the flag.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    public void setPresenter(OrgAttendConfirmContract.GetOneDayCoursePlanListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True once the fragment is detached (no activity) or its activity is finishing;
        // showLoading checks it before touching the HUD.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        // mHud stays null until initPageView has run, so an earlier call does nothing.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void refreshList() {
        // The no-more-data flag is cleared before reloading so load-more works again after an
        // earlier last page.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; any other result keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }
}
