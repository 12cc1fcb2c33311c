/*
 * Shows a paged list of course-consumption records for the uid in its arguments, with
 * pull-to-refresh and load-more. initPage reads the uid, builds the presenter and HUD, sets up the
 * list, attaches the listeners, and then makes the first refresh. Refresh and load-more call
 * presenter.getListData. The presenter answers through getListDataSuccess or getListDataFail,
 * noMoreData and onTotalRows. noData then settles the HUD, both refresh indicators and the empty
 * view.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.content.Context;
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
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TabNumInterface;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class TeaCourseConsumeFragment extends FragmentBase implements TeaCenterContact.TeaCourseConsumeView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Assigned only in setPresenter, because initPageData does not keep the presenter object it
     * creates.
     */
    private TeaCenterContact.TeaCourseConsumePresenter presenter;
    /**
     * Set in onAttach only when the host context implements TabNumInterface, so onTotalRows does
     * nothing otherwise.
     */
    private TabNumInterface tabNumInterface;
    private String mUid;
    /**
     * The same list instance is handed to the adapter, so changes here show once
     * notifyDataSetChanged is called.
     */
    private List<TeaCourseConsumeRecResponse.DataBean> mListdata;
    private TeaCourseConsumeAdapter mAdapter;
    private KProgressHUD mHud;

    private void getIntentData() {
        // Needs the arguments set by newInstance. Without them getArguments returns null and this
        // line throws.
        mUid = getArguments().getString("arg_uid");
    }

    private void initPageData() {
        new TeaCourseConsumePresenterImpl(this);
        mHud = HUDUtils.create(getContext());
    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes true, so the presenter advances its page and the new rows are
                // appended.
                presenter.getListData(true);
            }
        });
    }

    private void initPageView() {
        mListdata = new ArrayList<>();
        mAdapter = new TeaCourseConsumeAdapter(getActivity(), mListdata);
        // Sets up the list as a vertical RecyclerView and passes 12 as its left padding.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRecyclerView, 12);
        mRecyclerView.setAdapter(mAdapter);
        // Adds bottom space of 100 dp converted to pixels through the footer decoration.
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100)));
    }

    public static TeaCourseConsumeFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("arg_uid", uid);
        TeaCourseConsumeFragment fragment = new TeaCourseConsumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View v) {
        return ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_consume;
    }

    @Override
    protected void initPage() {
        // The order matters: the uid must be read before the presenter asks getUid, and the
        // presenter and list must exist before refresh fires a request whose callbacks use them.
        super.initPage();
        getIntentData();
        initPageData();
        initPageView();
        initPageListener();

        refresh();
    }

    private void refresh() {
        //重置加载
        mSmartRefreshLayout.setNoMoreData(false);
        // Resetting no-more-data first lets load-more work again after an earlier load reached the
        // last page. Passing false makes the presenter restart its paging and makes the success
        // path replace the rows.
        presenter.getListData(false);
    }

    @Override
    public void noData() {
        // Callbacks that arrive after the activity is gone or finishing are ignored, so no views
        // are touched then.
        if(isViewFinished())return;
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }

        // The empty view appears only when no rows remain. For example, a refresh that returns 0
        // rows shows it, while a load-more that adds 0 rows to 20 existing ones keeps it hidden.
        mTvEmptyView.setVisibility(mListdata != null && mListdata.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading(boolean b) {

    }

    @Override
    public void getListDataSuccess(List<TeaCourseConsumeRecResponse.DataBean> data, boolean loadMore) {
        // A refresh replaces the list, and a load-more appends to it.
        if(!loadMore)mListdata.clear();
        mListdata.addAll(data);
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String s) {
        ToastUtil.toastCenter(getContext(), s);
        // A failed refresh clears every row, so the empty view appears; a failed load-more keeps the rows.
        if (!mSmartRefreshLayout.isLoading()) {
            mListdata.clear();
            mAdapter.notifyDataSetChanged();
        }
        noData();
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaCourseConsumePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no activity or its activity is finishing. noData uses it to
        // skip updates then.
        return getActivity()==null || getActivity().isFinishing();
    }

    @Override
    public void noMoreData() {
        // Stops further load-more until the next refresh resets this flag.
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof TabNumInterface)tabNumInterface = (TabNumInterface) context;
    }

    @Override
    public void onTotalRows(int totalRows) {
        // Reports the total as tab number 1 to the host.
        if(tabNumInterface != null)tabNumInterface.onNumUpdate(1, totalRows);
    }
}
