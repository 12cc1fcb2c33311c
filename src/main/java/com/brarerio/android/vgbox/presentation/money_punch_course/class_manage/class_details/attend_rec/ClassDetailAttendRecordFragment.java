/*
 * Shows a class's attendance records in a pull-to-refresh, load-more list driven by a presenter.
 * onInit builds the presenter and HUD, then the list, then the listeners, and then starts the
 * first load. The presenter calls back into the view methods, which replace or extend mListdata
 * and redraw the adapter. The class id and name come from the arguments that newInstance sets.
 * Tapping the all-records text opens the history screen, and an OK result from it triggers a
 * refresh.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailAttendRecordFragment extends FragmentBase implements ClassDetailContact.AttendanceRecListView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_all_attend_record)
    TextView  mTvAllAttendView;

    private KProgressHUD mHud;
    private ClassDetailContact.AttendanceRecPresenter presenter;

    private ClassDetailAttendRecordAdapter mAdapter;

    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<ClassAttendanceRecListBean.DataBean> mListdata;

    @Nullable
    @Override
    protected Unbinder bindView(View view) {
        return ButterKnife.bind(this, view);
    }


    private void refresh() {
        // Clears the flag that noMoreData sets, so load more works again after a refresh.
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }

    private void initPageData() {
        // the presenter registers itself through setPresenter
        new AttendanceRecPresenterImpl(this);

        // noData dismisses this HUD if it is showing.
        mHud = HUDUtils.create(getContext());

    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getListData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mTvAllAttendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request code is matched in onActivityResult to refresh the list once
                // the history screen returns OK.
                HistoryAttendanceRecActivity.startForResult(ClassDetailAttendRecordFragment.this,getClaid(),getArguments().getString("class_name"),17103);
            }
        });

    }

    private void initPageView() {
        mListdata = new ArrayList<>();
        mAdapter = new ClassDetailAttendRecordAdapter(getActivity(), mListdata);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRecyclerView, 12);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(),100)));
    }

    @Override
    protected void onInit() {
        super.onInit();
        // refresh at the end reads presenter, mListdata and the refresh layout, so it must follow
        // these setup calls.
        initPageData();
        initPageView();
        initPageListener();
        refresh();
    }

    /**
     * The fixed value "00" is sent as orderFlg, and as type below, in every request.
     */
    @Override
    public String getOrderFlg() {
        return "00";
    }

    @Override
    public String getType() {
        return "00";
    }

    @Override
    public String getClaid() {
        // A missing arg_claid gives null, which the presenter treats as empty and then skips
        // loading.
        return getArguments().getString("arg_claid");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 17103) {
                // autoRefresh runs the refresh listener, which reloads from the first page.
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_attendance_rec_list;
    }

    public static ClassDetailAttendRecordFragment newInstance(String claid, String name){
        Bundle bundle=new Bundle();
        bundle.putString("arg_claid",claid);
        bundle.putString("class_name",name);
        ClassDetailAttendRecordFragment recordFragment=new ClassDetailAttendRecordFragment();
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean isViewFinished() {
        // noData checks this so it skips UI work once the host activity is gone or finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
    }

    @Override
    public void noData() {
        if (isViewFinished()) return;

        if (mHud.isShowing()) mHud.dismiss();

        if (mSmartRefreshLayout.isRefreshing()) mSmartRefreshLayout.finishRefresh();

        if (mSmartRefreshLayout.isLoading()) mSmartRefreshLayout.finishLoadMore();

        // The empty view shows only when the list has no rows after the update.
        mTvEmptyView.setVisibility(mListdata != null && mListdata.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getListDataFail(String message) {
        ToastUtil.toastCenter(getContext(), message);
        // A failure clears the list even during load more, so rows already shown are removed.
        mListdata.clear();
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataSuccess(List<ClassAttendanceRecListBean.DataBean> dataBeans,boolean isLoadMore) {
        // A first page, whether cached or from the network, replaces the rows; load more appends
        // to them.
        if(!isLoadMore){
            mListdata.clear();
        }
        mListdata.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getTotalCount(int count) {
        // The count is forwarded only when the host is ClassDetailActivity; any other host ignores
        // it.
        if(getActivity() instanceof ClassDetailActivity){
            ((ClassDetailActivity) getActivity()).updateAttendRecordCount(count);
        }
    }

    @Override
    public void setPresenter(ClassDetailContact.AttendanceRecPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void noMoreData() {

        // Stops the layout from offering load more until refresh clears the flag.
        mSmartRefreshLayout.setNoMoreData(true);
    }
}
