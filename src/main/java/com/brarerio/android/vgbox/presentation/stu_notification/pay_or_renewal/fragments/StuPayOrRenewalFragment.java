/*
 * Shows a paged course list in a pull-to-refresh, load-more RecyclerView and acts as the view half
 * of a presenter pair. initPage creates the presenter, builds the list and adapter, wires
 * listeners, then asks for the cached list followed by a fresh first page. Presenter callbacks
 * replace or append rows in dataBeanList, which the adapter was given. Each result path then
 * closes spinners and toggles the empty view. Tapping a row opens a ContactsDialog built from that
 * row's tpicurl, tname and tphone.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StuPayOrRenewalFragment extends FragmentBase implements StuPayOrRenewalContract.View {
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_org_hint)
    TextView mTvOrgHint;
    @BindView(R.id.tv_org)
    TextView mTvOrg;
    @BindView(R.id.rl_org)
    RelativeLayout mRlOrg;
    @BindView(R.id.tv_money_hint)
    TextView mTvMoneyHint;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.rl_pay_money)
    RelativeLayout mRlPayMoney;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private StuPayOrRenewalContract.Presenter presenter;
    private KProgressHUD mHud;
    private PayCourseAdapter mAdapter;
    private List<NewCourseBean.DataBean> dataBeanList;

    /**
     * The arguments bundle is empty; it is set so that getArguments returns a bundle rather than
     * null.
     */
    public static StuPayOrRenewalFragment newInstance() {

        Bundle args = new Bundle();

        StuPayOrRenewalFragment fragment = new StuPayOrRenewalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_stu_pay_or_renewal;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // initPageView must run before initPageListener, because initPageListener attaches a listener to
        // mAdapter, which initPageView creates.
        initPageData();
        initPageView();
        initPageListener();
        // The cache read is requested before the network load. The presenter drops the cached
        // result once a network response has succeeded, so a fast network answer is not
        // overwritten by older cached rows.
        presenter.getDataListCache();
        presenter.getDataList(false);

    }

    private void initPageData() {
        // The presenter instance is not stored here; the presenter field is assigned only through
        // setPresenter, and the calls at the end of initPage depend on that.
        new StuPayOrRenewalPresenter(this, getContext());
        mHud = HUDUtils.create(getContext());
    }

    private void initPageListener() {
        // Pull-down reloads from the first page (isLoadMore false); pull-up requests the next page
        // to append.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getDataList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDataList(false);
            }
        });

        mAdapter.setOnClickListener(new PayCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes dataBeanList, the same list object given to the adapter in
                // initPageView.
                new ContactsDialog(getContext(), dataBeanList.get(position).tpicurl, dataBeanList.get(position).tname, dataBeanList.get(position).tphone).show();
            }
        });
    }

    private void initPageView() {
        // The list is created once and afterwards only cleared or appended to, never replaced, so
        // the adapter keeps the same instance.
        dataBeanList = new ArrayList<>();
        mAdapter = new PayCourseAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean isViewFinished() {
        // Presenter callbacks check this before touching views; it is true when the fragment has
        // no activity or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getListDataSuccess(List<NewCourseBean.DataBean> dataBeanList, boolean isLoadMore) {
        // A refresh replaces rows and a load-more appends. With 20 rows shown, a refresh returning
        // 20 leaves 20, but a load-more returning 20 leaves 40.
        if (!isLoadMore) {
            this.dataBeanList.clear();
        }
        this.dataBeanList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed refresh empties the list. A failed load-more keeps the pages loaded earlier.
        if (!mSmartRefreshLayout.isLoading()) {
            this.dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }

        ToastUtil.toastCenter(getContext(), msg);
        setDataStatus();

    }

    /**
     * Shared closing step of the success, failure and no-data paths. It hides ll_refresh, closes
     * the HUD and any running refresh or load-more animation, and shows the empty view only when
     * no rows remain.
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

        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // Clears rows even during a load-more, so setDataStatus then shows the empty view.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(StuPayOrRenewalContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        // The argument says whether the last page has been reached; the presenter passes
        // currentPage >= totalPages. When true, load-more ends after 1 ms as successful with
        // nothing more to load. When false, the no-more-data state is cleared, so pull-up stays
        // active.
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }

    }

    @Override
    public void setCourseTotalNum(int total) {
        // Shows the pager's total row count after a fixed label.
        mTvCourseNum.setText("更多课程·"+total);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }
}
