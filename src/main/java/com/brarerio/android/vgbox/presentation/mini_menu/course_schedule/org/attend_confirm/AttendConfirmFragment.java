/*
 * Shows a paged list of attend-confirm day entries in a pull-to-refresh RecyclerView, and opens a
 * one-day screen for the tapped entry. initData builds the list and adapter, attaches the
 * listeners and creates the presenter, which is then stored through setPresenter. The first load
 * runs from initData or from setUserVisibleHint, whichever runs while the page is visible and the
 * presenter is set. The presenter reports back through getListDataSuccess, noData, getListDataFail
 * and noMoreData. The first three end in setDataStatus, which stops the refresh indicators and
 * toggles the empty view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OrgAttendConfirmAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendConfirmFragment extends FragmentBase implements OrgAttendConfirmContract.GetAttendConfirmListView {

    @BindView(R.id.rv_attend_confirm)
    RecyclerView mRvAttendConfirm;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_002)
    int grayColor;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    OrgAttendConfirmContract.GetAttendConfirmListPresenter presenter;

    private OrgAttendConfirmAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in initData and is only cleared and appended to,
     * never reassigned, before each notifyDataSetChanged.
     */
    private List<AttendConfirmBean.DataBean> mDataList;

    /**
     * Makes loadPageData run only once per fragment instance, however often the page becomes visible
     * again.
     */
    private boolean isDoLoadData = false;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * Needs mAdapter to exist already, so initData calls it only after creating the adapter.
     * Pull-to-refresh reloads page 1 through refreshData, and load more asks the presenter for the
     * next page.
     */
    private void initPageListener() {

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AttendConfirmBean.DataBean>() {
            @Override
            public void onItemClick(AttendConfirmBean.DataBean orgCoursePlanListBean, int position) {
                // Only the entry's exactdate is passed, under the "class_time" key, which
                // OneDayAttendConfirmActivity reads for its title and its query date.
                Intent intent = new Intent(getActivity(),OneDayAttendConfirmActivity.class);
                intent.putExtra("class_time",orgCoursePlanListBean.exactdate);
                startActivityForResult(intent, RequestCode.ONE_DAY_ATTEND_CONFIRM);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true makes the presenter advance its page and append the rows instead of
                // replacing the list.
                presenter.getListData(true);
            }
        });


    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_confirm;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new OrgAttendConfirmAdapter(getActivity(), mDataList);

        CommonUtil.initVerticalRecycleView(getActivity(), mRvAttendConfirm,
                R.drawable.recycler_view_divider_bg_height_0, R.drawable.recycler_view_divider_bg_height_15);
        mRvAttendConfirm.setAdapter(mAdapter);

        initPageListener();

        // The presenter field is assigned only in setPresenter, so this constructor must reach
        // that call before the listeners or loadPageData fire.
        new OrgAttendConfirmPresenter(this);

        // A visibility hint that came before the presenter existed loaded nothing, so a page that
        // is already visible starts its load here.
        if(getUserVisibleHint()){
            loadPageData();
        }
    }

    public static AttendConfirmFragment newInstance(){
        Bundle bundle = new Bundle();

        AttendConfirmFragment fragment = new AttendConfirmFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is still null before initData runs, so an early hint does nothing here and
        // initData starts the load instead.
        if(isVisibleToUser && presenter != null){
            loadPageData();
        }
    }

    public void loadPageData(){
        if(!isDoLoadData){

            isDoLoadData = true;
            // Asks the presenter for its cached records first, then for page 1 of the list.
            presenter.getAttendRecordCache();
            presenter.getListData(false);
        }
    }

    public void refreshData(){
        // Returns without a request once the host activity is gone or finishing.
        if(isViewFinished()){
            return;
        }
        // Clears the no-more-data flag that noMoreData may have set, so load more works again
        // after going back to page 1.
        mRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }

    @Override
    public void getListDataSuccess(List<AttendConfirmBean.DataBean> list, boolean isLoadMore) {
        // false means a first page, so the list is replaced; true appends. For example, 20 shown
        // rows plus a load-more page of 20 gives 40.
        if(!isLoadMore){
            mDataList.clear();
            mDataList.addAll(list);
        }else{
            mDataList.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String message) {
        // The rows already shown stay; only the indicators are reset and the message is toasted.
        setDataStatus();

        ToastUtil.toastCenter(getActivity(),message);
    }

    @Override
    public void noMoreData() {
        // The unbinder nulls the view fields, so a callback that arrives after detaching or
        // unbinding returns here.
        if(getActivity() == null || mRefreshLayout == null){
            return;
        }

        // Finishes the load-more gesture after 1 ms as a success and marks that no further pages
        // exist, so the footer stops offering load more.
        mRefreshLayout.finishLoadMore(1,true,true);
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(OrgAttendConfirmContract.GetAttendConfirmListPresenter presenter) {
        this.presenter = presenter;
    }

    private void setDataStatus() {
        // The views are null after unbinding, so a late presenter callback returns here without
        // touching them.
        if(mLlRefresh == null || mRefreshLayout == null || mTvEmptyView == null){
            return;
        }
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The empty view is shown only when the list holds no rows after the update.
        if(mDataList.size() > 0){
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.GONE);
        }else{
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
