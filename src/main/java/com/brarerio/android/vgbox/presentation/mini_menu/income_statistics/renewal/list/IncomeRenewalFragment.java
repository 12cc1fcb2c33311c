/*
 * Shows a paged list of renewal-reminder entries inside a tab and acts as the view for a presenter
 * that calls back into the methods here. The setup runs in onViewCreated: initData creates the
 * list and presenter, initView builds the adapter, and initListener hooks up refresh, load-more,
 * the search box and item clicks. Every request goes through requestData, and the isLoadMore flag
 * it passes tells the success callback whether to replace the items or append them. The filter
 * state (student name, cflg/rflg types, money/day/hour thresholds) is held here, and name and
 * types are exposed through the view interface getters. Results from the threshold screen and the
 * history screen come back through onActivityResult and start a new search or refresh.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec.IncomeRemindHistoryListActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeRenewalFragment extends Fragment implements IncomeStatisticContact.IncomeRemindListView {

    /**
     * Bundle key under which newInstance stores the view type that initData later reads back.
     */
    public static final String VIEW_TYPE = "view_type";

    private Unbinder unbinder;
    @BindView(R.id.fl_statistic)
    FrameLayout mFlStatistic;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_min_money)
    TextView mTvMinMoney;
    @BindView(R.id.tv_min_day)
    TextView mTvMinDay;
    @BindView(R.id.tv_min_hour)
    TextView mTvMinHour;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_min_money)
    LinearLayout mLlMinMoney;
    @BindView(R.id.ll_min_day)
    LinearLayout mLlMinDay;
    @BindView(R.id.ll_min_hour)
    LinearLayout mLlMinHour;
    /**
     * View type from the arguments; "01" hides the reminder-condition entry and loads without
     * waiting to become visible.
     */
    private String mViewType;

    /**
     * 筛选弹窗选中的类型，对应 cflg
     */
    private String mCtype;
    /**
     * 筛选弹窗选中的类型，对应 rflg
     */
    private String mRType;
    /**
     * 金额
     * <p>
     * 默认 400
     */
    private String mMoney;
    /**
     * 最小天数
     * <p>
     * 默认 60
     */
    private String mDay;
    /**
     * 时数
     * <p>
     * 默认 10
     */
    private String mHour;
    /**
     * 学员姓名
     * <p>
     * 默认为空
     */
    private String mStname;
    private IncomeRenewalAdapter adapter;
    /**
     * Rows shown by the adapter; refresh and search clear it, load-more appends to it, and every
     * change is followed by notifyDataSetChanged.
     */
    private List<IncomeRenewalRemindListData.DataBean> mList;
    /**
     * Reset in initData, so a recreated view does its first load again.
     */
    private boolean isDataLoaded = false;
    /**
     * Assigned only through setPresenter; requestData calls it, so it must be set before the first
     * load.
     */
    private IncomeStatisticContact.IncomeRemindListPresenter presenter;
    private View view;
    /**
     * 是否是点击筛选或者搜索
     */
    private boolean isScreenOrSearch;
    /**
     * Set in onAttach only when the host activity implements the callback, otherwise stays null.
     */
    private TabNumChangeCallback tabNumChangeCallback;


    /**
     * The view type travels in the arguments rather than a field, so Android can restore it when
     * it recreates the fragment.
     */
    public static IncomeRenewalFragment newInstance(String viewType) {
        IncomeRenewalFragment incomeRenewalFragment = new IncomeRenewalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIEW_TYPE, viewType);
        incomeRenewalFragment.setArguments(bundle);
        return incomeRenewalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_renewal, container, false);
        // Binding happens here, so every @BindView field stays null until onCreateView and again
        // after onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
        // View type "01", or a tab already reported visible, loads right away. Other types wait
        // until setUserVisibleHint reports them visible; loadData keeps it to one first load.
        if (TextUtils.equals(mViewType, "01") || getUserVisibleHint())
            loadData();
    }

    private void initData() {
        mList = new ArrayList<>();
        isDataLoaded = false;
        // The created instance is not stored here; the presenter field is filled only when
        // setPresenter is called.
        new IncomeRemindListPresenterImpl(this);
        mViewType = getArguments().getString(VIEW_TYPE);
    }

    public void loadData() {
        // Loads only once per created view; later reloads go through refresh or search.
        if (!isDataLoaded) {
            isDataLoaded = true;
            // First load is a refresh (isLoadMore false), which replaces the list.
            requestData(false);
        }
    }


    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<IncomeRenewalRemindListData.DataBean>() {
            @Override
            public void onItemClick(IncomeRenewalRemindListData.DataBean dataBean, int position) {
                // Started for a result; the REMIND_HISTORY code is handled in onActivityResult,
                // which refreshes the list.
                IncomeRemindHistoryListActivity.startActivity(IncomeRenewalFragment.this, RequestCode.REMIND_HISTORY, dataBean);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the start and re-enables load-more inside
                // requestData.
                requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes true, so the success callback appends instead of clearing.
                requestData(true);
            }
        });


        mEtStuNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on every edit, so comparing the trimmed text with the
                // stored name skips repeat requests; for example going from "Li" to "Li " trims to
                // "Li" and sends nothing.
                String name = mEtStuNameSearch.getText().toString().trim();
                if (name.equals(getStName()))
                    return;
                mStname = name;
                search();
            }
        });

        mEtStuNameSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key always hides the keyboard and searches, even when the
                // text has not changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mEtStuNameSearch, getActivity());
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * viewType 为 01 时隐藏提醒条件设置入口
     */
    private void initView() {
        // Only view type "01" hides the reminder-condition entry; any other value, null included,
        // shows it.
        mFlStatistic.setVisibility(TextUtils.equals(mViewType, "01") ? View.GONE : View.VISIBLE);
        // Load-more is not offered while the rows do not fill the list area.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new IncomeRenewalAdapter(getActivity(), mList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isShow) {
        // Every view callback checks this first, because the presenter may answer after the
        // activity has finished or the views were unbound.
        if (isViewFinished())
            return;

        mLlRefresh.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getRemindListuccess(List<IncomeRenewalRemindListData.DataBean> list, boolean isLoadMore) {
        if (isViewFinished())
            return;

        showLoading(false);
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            // A refresh empties the list before adding the new page; a load-more keeps the earlier
            // pages.
            mList.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page leaves the list unchanged, and noData then decides whether the
        // empty view shows.
        if (!CommonUtil.isListEmpty(list))
            mList.addAll(list);
        adapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getRemindcondition(String money, String day, String hour) {

        if (isViewFinished())
            return;

        mMoney = money;
        mDay = day;
        mHour = hour;
        // Defaults apply only when all three values are empty; a partial set such as ("", "30",
        // null) keeps its gaps, showing the day row with 30 and hiding the money and hour rows.
        if (TextUtils.isEmpty(mMoney) && TextUtils.isEmpty(mDay) && TextUtils.isEmpty(mHour)) {
            mMoney = "400";
            mDay = "60";
            mHour = "10";
        }
        if (TextUtils.isEmpty(mDay)) {
            mLlMinDay.setVisibility(View.GONE);
        } else {
            mLlMinDay.setVisibility(View.VISIBLE);
            mTvMinDay.setText(mDay);
        }
        if (TextUtils.isEmpty(mMoney)) {
            mLlMinMoney.setVisibility(View.GONE);
        } else {
            mLlMinMoney.setVisibility(View.VISIBLE);
            mTvMinMoney.setText(mMoney);
        }
        if (TextUtils.isEmpty(mHour)) {
            mLlMinHour.setVisibility(View.GONE);
        } else {
            mLlMinHour.setVisibility(View.VISIBLE);
            mTvMinHour.setText(mHour);
        }
    }

    @Override
    public void getRemindListDataFail(String error, boolean isLoadMore) {
        if (isViewFinished())
            return;

        showLoading(false);
        // A failed refresh does not clear the list, so the earlier rows stay on screen.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }

        ToastUtil.toastCenter(getActivity(), error);
        noData();
    }

    @Override
    public String getStName() {
        return mStname;
    }

    @Override
    public String getRflg() {
        return mRType;
    }

    @Override
    public String getCflg() {
        return mCtype;
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks can arrive after the activity is gone or the views are unbound; every view
        // callback returns early on this check.
        return getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null;
    }

    @Override
    public void noMoreData() {
        if (isViewFinished())
            return;

        // Ends load-more after a 1 ms delay as a success and marks that no more data exists, so
        // the footer stops offering further pages.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        if (isViewFinished())
            return;

        // The empty view tracks only whether the list has rows.
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);

        // The search bar is hidden only when the list is empty and no name or type filter is set;
        // once a filter is active it stays visible, so the user can clear a search that returned
        // nothing.
        if (TextUtils.isEmpty(mStname) && CommonUtil.isListEmpty(mList) && TextUtils.isEmpty(mCtype) && TextUtils.isEmpty(mRType)) {
            mRlSearch.setVisibility(View.GONE);
        } else {
            mRlSearch.setVisibility(View.VISIBLE);
        }
    }


    private void requestData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A new first page clears the no-more-data mark a previous noMoreData set, so
            // load-more works again.
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getIncomeRemindList(isLoadMore);
    }

    /**
     * 搜索条件变了，允许加载更多
     */
    private void search() {
        isScreenOrSearch = true;
        // The name is read again from the box, which also covers the keyboard search path where
        // afterTextChanged did not run.
        mStname = mEtStuNameSearch.getText().toString().trim();
        // Old rows are cleared right away so results from the previous filter do not show while
        // the new request runs.
        mList.clear();
        adapter.notifyDataSetChanged();
        requestData(false);
    }

    @OnClick({R.id.fl_statistic, R.id.tv_type, R.id.fl_muti_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_statistic:
                // Passes the current thresholds in the order money, hour, day; the edited values
                // return under RENEW_SETTING.
                IncomeRemindLimitActivity.startActivity(this, RequestCode.RENEW_SETTING, mMoney, mHour, mDay);
                break;
            case R.id.tv_type:
                DialogUtil.showIncomeRenewalPopupWindow(getActivity(), mRlSearch, mCtype, mRType, new DialogUtil.OnIncomeRenewalTypeClickListener() {
                    @Override
                    public void onConfirm(String ctype, String rtype) {
                        // Prefixing with "" turns null into "null", so an unset type compares
                        // equal to an unset type without a null check.
                        if (("" + ctype).equals("" + mCtype) && ("" + rtype).equals("" + mRType)) {
                            //没有选择，选中之间的一样
                            return;
                        }
                        mCtype = ctype;
                        mRType = rtype;
                        // The type label appears selected whenever at least one type is set.
                        if (mCtype == null && mRType == null) {
                            mTvType.setSelected(false);
                        } else {
                            mTvType.setSelected(true);
                        }
                        search();
                    }
                });
                break;
            case R.id.fl_muti_remind:
                // Opens the group reminder screen with the rows currently loaded.
                MutiSendMsgRemindActivity.start(this, mList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The threshold screen returns minDay, money and minHour extras; a new request is made
            // only when at least one of them differs from the stored values.
            if (requestCode == RequestCode.RENEW_SETTING && data != null) {
                //二级过滤界面，过滤条件变了
                String minDay = data.getStringExtra("minDay");
                String money = data.getStringExtra("money");
                String minHour = data.getStringExtra("minHour");
                if (("" + minDay).equals("" + mDay) && ("" + money).equals("" + mMoney) && ("" + minHour).equals("" + mHour)) {
                    //没有选择，选中之间的一样
                } else {
                    // Conditions are stored and shown first, then search reloads the list from the
                    // first page.
                    getRemindcondition(money, minDay, minHour);
                    search();
                }
            }
            if (requestCode == RequestCode.REMIND_HISTORY) {
                // Passes the OK result on to the host activity, then autoRefresh fires the refresh
                // listener, which reloads the first page.
                getActivity().setResult(Activity.RESULT_OK);
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so isViewFinished turns true and late presenter
        // callbacks are ignored.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while mRefreshLayout is still null, so loading
        // waits for onViewCreated in that case.
        if (isVisibleToUser && mRefreshLayout != null) {
            loadData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumChangeCallback) {
            tabNumChangeCallback = (TabNumChangeCallback) context;
        }
    }

    @Override
    public void onRawNumChange(int message) {
        if (tabNumChangeCallback != null) {
            // Forwards the count with the fixed tab index 2.
            tabNumChangeCallback.onTabChange(message, 2);
        }
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeRemindListPresenter presenter) {
        this.presenter = presenter;
    }

}
