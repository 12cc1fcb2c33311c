/*
 * Displays one teacher's course plan as a pull-to-refresh, load-more list and acts as the view
 * side of TeaCoursePlanPresenterImpl. initPage reads the uid from the arguments, creates the
 * presenter, builds the list and listeners, then asks for data; a reload requests with loadMore
 * false and scrolling to the end requests with true. The presenter's callbacks replace or append
 * rows in the shared mListdata that the adapter displays, and noData ends any running refresh or
 * load-more animation and toggles the empty view. Row totals go to the host activity when it
 * implements TabNumInterface.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TabNumInterface;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class TeaCoursePlanFragment extends FragmentBase implements TeaCenterContact.TeaCoursePlanView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set only in setPresenter; refresh and load-more call through it, so it must be assigned
     * before initPage's final refresh().
     */
    private TeaCenterContact.TeaCoursePlanPresenter presenter;
    private TeaCoursePlanAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so the callbacks edit it in place and then
     * notify the adapter instead of replacing it.
     */
    private List<TeaCoursePlanResponse.DataBean> mListdata;
    private String mUid;
    /**
     * Stays null unless the host activity implements TabNumInterface; row totals are then not
     * reported.
     */
    private TabNumInterface tabNumInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_plan;
    }

    @Nullable
    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // Order matters: the uid must be read before any request because the presenter returns
        // early on an empty uid, and the list and adapter must exist before refresh() so a
        // response has somewhere to go.
        getIntentData();
        initPageData();
        initPageView();
        initPageListener();
        refresh();
    }

    private void getIntentData() {
        // Throws if the fragment was made without arguments; newInstance always supplies them.
        mUid = getArguments().getString("arg_uid");
    }

    private void initPageData() {
        // The created presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new TeaCoursePlanPresenterImpl(this);
    }

    private void initPageView() {
        mListdata = new ArrayList<>();
        mAdapter = new TeaCoursePlanAdapter(getActivity(), mListdata);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Passes a height of 100 dp, converted to pixels for this screen, to FootviewDecoration.
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100)));
    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more skips refresh(), so rows are appended and the no-more-data state stays
                // as the last response left it.
                presenter.getListData(true);
            }
        });
    }

    public static TeaCoursePlanFragment newInstance(String uid, String name) {
        // arg_uid feeds every request; teacher_name is only read when opening the history screen.
        Bundle args = new Bundle();
        args.putString("arg_uid", uid);
        args.putString("teacher_name",name);
        TeaCoursePlanFragment fragment = new TeaCoursePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        // Clears any earlier no-more-data state so load-more works again after a full reload;
        // passing false makes the response replace the list.
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }


    @Override
    public void setPresenter(TeaCenterContact.TeaCoursePlanPresenter p) {
        presenter = p;
    }

    @Override
    public void getListDataSuccess(List<TeaCoursePlanResponse.DataBean> list, boolean loadMore) {
        // Responses arriving after the activity is gone or finishing are dropped, since the views
        // may no longer be usable.
        if (isViewFinished()) {
            return;
        }
        // A reload replaces the rows; a load-more appends to them.
        if (!loadMore) {
            mListdata.clear();
        }
        mListdata.addAll(list);
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String string) {
        if (isViewFinished()) {
            return;
        }
        ToastUtil.toastCenter(getContext(), string);
        // A failed refresh empties the whole list and shows the empty view; a failed load-more
        // keeps the rows already shown.
        if (!mSmartRefreshLayout.isLoading()) {
            mListdata.clear();
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void showLoading(boolean b) {

    }

    @Override
    public boolean isViewFinished() {
        // getActivity() returns null once the fragment is detached.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getType() {
        // Fixed value the presenter sends as the type request parameter.
        return "00";
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public void noData() {
        // Called after every success and failure: stops whichever indicator is running, and shows
        // the empty view when no rows remain, for example after a failed reload cleared them.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(mListdata != null && mListdata.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        // Ends the load-more animation and marks that no further pages exist; refresh() resets
        // this.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onTotalRowsUpdate(int totalRows) {
        if (tabNumInterface != null) {
            // This fragment always reports its count with 0 as the first argument.
            tabNumInterface.onNumUpdate(0, totalRows);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement the interface are accepted; counts are then not reported.
        if (context instanceof TabNumInterface) {
            tabNumInterface = (TabNumInterface) context;
        }
    }

    @OnClick(R.id.tv_history_course_plan)
    public void onViewClicked() {
        // Opens the history screen with the uid and the teacher_name argument stored by
        // newInstance.
        TeaCoursePlanActivity.startTeaCoursePlanActivity(mUid,getArguments().getString("teacher_name"),getActivity());
    }
}
