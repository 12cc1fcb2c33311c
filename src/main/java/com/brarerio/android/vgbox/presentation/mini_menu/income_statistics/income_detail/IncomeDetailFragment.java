/*
 * Shows a list of income records with summary totals, filtered by a month or date range, an income
 * type code and a name typed into the search box. Filter state lives in fields that the presenter
 * reads back through the getters (getStName, getType, flg, getBegainDate, getEndDate). Every
 * filter change runs search(), then requestData, which asks the presenter for both the totals and
 * a page of records. The presenter reports back through getHistroyStatisticData,
 * getIncomeListDataSuccess or getIncomeListDataFail, noMoreData and onRawNumChange. Tapping a
 * record opens a detail screen chosen by its type code.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.we_account.bill.ExpenditureDetailByPSCActivity;
import com.brarerio.android.vgbox.activity.we_account.bill.ExpenditureDetailByRefundActivity;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.bean.IncomeStatisticData;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 收入统计信息
 */
public class IncomeDetailFragment extends Fragment implements IncomeStatisticContact.IncomeDetailView {

    @BindView(R.id.tv_filter_title)
    TextView mTvFilterTitle;
    @BindView(R.id.tv_all_income)
    TextView mTvAllIncome;
    @BindView(R.id.tv_manual_income)
    TextView mTvManualIncome;
    @BindView(R.id.tv_weilai_account)
    TextView mTvWeilaiAccount;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_statistic)
    FrameLayout mFlStatistic;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    /**
     * Built over mList itself, so rows added to or cleared from mList show up after
     * notifyDataSetChanged.
     */
    private IncomeDetailAdapter adapter;
    /**
     * Holds the rows on screen. It is replaced on refresh, appended to on load-more, and emptied
     * at once by search().
     */
    private List<IncomeListResponse.DataBean> mList;
    /**
     * Type codes offered by the type filter popup, in the order initData adds them.
     */
    private List<String> mTypeList;
    private Unbinder unbinder;
    private View view;
    private KProgressHUD mHud;
    private IncomeStatisticContact.IncomeDetailPresenter presenter;
    /**
     * Trimmed search text last sent to the presenter. afterTextChanged compares against it to skip
     * repeat queries.
     */
    private String mStname;
    /**
     * Selected type code; null or empty means no type filter. The type filter popup sets it.
     */
    private String mType;
    private String mFlg;
    /**
     * Start of the date filter. In month mode it holds the same "yyyy-MM" string as mSelectYm. In
     * range mode it holds the first of the two picked dates.
     */
    private String mBegainDate;
    /**
     * End of a date range. It is null in month mode, so the title then shows only mBegainDate.
     */
    private String mEndtime;
    /**
     * Non-empty only in month mode. flg() treats it as the sign that the query is by month.
     */
    private String mSelectYm;
    /**
     * Earliest date from the last totals response, handed to the date dialog.
     */
    private String mEarlyDate;
    /**
     * Set only when the host context implements the interface; otherwise row counts are dropped.
     */
    private TabNumChangeCallback tabNumChangeCallback;

    public static IncomeDetailFragment newInstance(){
        return new IncomeDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof TabNumChangeCallback){
            tabNumChangeCallback = (TabNumChangeCallback) context;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_detail, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Handles taps on the date filter and the type filter. Both open a picker whose callback
     * updates filter fields and re-queries.
     */
    @OnClick({R.id.fl_statistic, R.id.fl_type})
    public void onClick(View view){

        switch (view.getId()){
            //选择日期
            case R.id.fl_statistic:
                // The dialog gets the earliest selectable date plus the current month or range so
                // it can show the current choice.
                DateSelectDialog dialog =  new DateSelectDialog(getActivity(),
                        mEarlyDate,
                        mSelectYm,
                        mBegainDate,
                        mEndtime,
                        R.style.Theme_Light_NoTitle_Dialog,
                        new DateSelectDialog.OnDateClickListener() {
                            @Override
                            public void onClickYm(String ym) {
                                // Choosing a month switches to month mode. mEndtime is cleared so
                                // flg() returns "00" and no stale range end is sent.
                                mSelectYm = ym;
                                mBegainDate = mSelectYm;
                                mEndtime = null;

                                if (!TextUtils.isEmpty(mBegainDate)) {
                                    mTvFilterTitle.setText(mBegainDate);
                                }
                                //查询
                                search();
                            }

                            @Override
                            public void onClickYmd(String[] dates) {
                                // Clearing mSelectYm switches flg() to "01" when a start date
                                // exists, or to null when it doesn't.
                                mSelectYm = null;

                                // Only a two-element array is taken as a range. Anything else
                                // clears both dates, which removes the date filter.
                                if (dates != null && dates.length == 2) {
                                    mBegainDate = dates[0];
                                    mEndtime = dates[1];
                                    if (!TextUtils.isEmpty(mBegainDate)) {
                                        mTvFilterTitle.setText(mBegainDate + " 至 " + mEndtime);
                                    }
                                } else {
                                    mBegainDate = null;
                                    mEndtime = null;
                                }
                                search();
                            }
                        }
                );

                dialog.show();

                break;
            //选择科目
            case R.id.fl_type:
                //弹出一个按类型过滤的弹窗
                DialogUtil.showIncomeDetailFilterPopupWindow(getActivity(),
                        mFlType,
                        StringUtils.handleString(mType),
                        mTypeList,
                        new DialogUtil.OnTypeClickListener() {
                            @Override
                            public void onClick(String type) {
                                // Choosing the type that is already selected does nothing and
                                // skips a repeat query.
                                if (TextUtils.equals(mType, type)) {
                                    return;
                                }

                                mType = type;
                                // The selected state marks the filter as active; an empty type
                                // means all types.
                                if (!TextUtils.isEmpty(mType)) {
                                    mFlType.setSelected(true);
                                } else {
                                    mFlType.setSelected(false);
                                }

                                    search();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. initData creates mList and the presenter; initView builds the
        // adapter over mList; initListener needs that adapter.
        initData();

        initView();

        initListener();

        // presenter is only assigned in setPresenter. If that has not run by this point, this call
        // throws NullPointerException.
        presenter.getIncomeCache();

        // The HUD stays up until a success or failure callback calls showLoading(false).
        showLoading(true);
        queryCurMonthData();

    }

    private void initData() {
        mList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mTypeList.add("99");
        mTypeList.add("00");
        mTypeList.add("01");
        mTypeList.add("06");
        mTypeList.add("05");
        mTypeList.add("98");
        mTypeList.add("03");
        mTypeList.add("02");
        mTypeList.add("10");
        mTypeList.add("07");
        mTypeList.add("08");
        mTypeList.add("09");
        mTypeList.add("11");
        new IncomeDetailPresenterImpl(this);
    }

    /**
     * 筛选按钮初始状态
     */
    private void queryCurMonthData(){

        // Starts in month mode with the current month, e.g. flg() then returns "00" and
        // getEndDate() returns null.
        mSelectYm = TimeUtil.getDateWithFormater("yyyy-MM");
        mBegainDate = mSelectYm;
        mEndtime = null;

        mTvFilterTitle.setText(mSelectYm);

        requestData(false);

    }

    private void initView() {

        mHud = HUDUtils.create(getActivity());

        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        adapter = new IncomeDetailAdapter(getActivity(), mList);
        // Sets up a vertical list; 12 is passed through as the left padding argument.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        // Routes a tap by type code. "00", "01", "03" and "10" go to the manual income screen, and
        // "05" and "06" to the account screen. "02" goes to the refund bill screen, and "07" and
        // "08" to the other bill screen. Any other code, such as "09", does nothing.
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<IncomeListResponse.DataBean>() {
            @Override
            public void onItemClick(IncomeListResponse.DataBean mDataBean, int position) {
                if (mDataBean == null) {
                    return;
                }
                if ("00".equals(mDataBean.getType()) ||
                        "01".equals(mDataBean.getType()) ||
                        "03".equals(mDataBean.getType()) ||
                        "10".equals(mDataBean.getType())) {
                    //跳转手动收入详情
                    IncomeManualDetailsActivity.startActiviy(getActivity(), mDataBean);
                } else if ("05".equals(mDataBean.getType()) ||
                        "06".equals(mDataBean.getType())) {
                    //跳转
                    IncomeAccountDetailsActivity.startActiviy(getActivity(), mDataBean);
                } else if ("02".equals(mDataBean.getType())) {
                    //跳转
                    Intent intent = new Intent(getActivity(), ExpenditureDetailByRefundActivity.class);
                    // The refund screen reads a MapMonthsBean under the "bill_detail" extra, so
                    // the record's fields are copied into one.
                    AccountListBean.MapMonthsBean month = new AccountListBean.MapMonthsBean();
                    month.setAmount(mDataBean.getActualmoney());
                    month.setOperator(mDataBean.getName());
                    month.setTitle(mDataBean.getClaname());
                    month.setCreatedate(mDataBean.getTransactiondate());
                    // A pmethod of "03" gives the label 微信. Any other value, null included, gives
                    // 支付宝.
                    month.setPaytype("03".equals(mDataBean.getPmethod()) ? "微信" : "支付宝");
                    month.setBillno(mDataBean.getBillno());
                    intent.putExtra("bill_detail", month);
                    startActivity(intent);
                } else if ("07".equals(mDataBean.getType()) ||
                        "08".equals(mDataBean.getType())
                        ) {
                    // Same copy as the "02" branch, but the bill goes to
                    // ExpenditureDetailByPSCActivity.
                    Intent intent = new Intent(getActivity(), ExpenditureDetailByPSCActivity.class);
                    AccountListBean.MapMonthsBean month = new AccountListBean.MapMonthsBean();
                    month.setAmount(mDataBean.getActualmoney());
                    month.setOperator(mDataBean.getName());
                    month.setCreatedate(mDataBean.getTransactiondate());
                    month.setPaytype("03".equals(mDataBean.getPmethod()) ? "微信" : "支付宝");
                    month.setBillno(mDataBean.getBillno());
                    month.setTitle(mDataBean.getClaname());
                    intent.putExtra("bill_detail", month);
                    startActivity(intent);
                }
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads the first page and replaces the list when the response
                // arrives.
                requestData(false);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more asks for the next page; the success callback appends it.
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
                // Runs on every edit. An unchanged trimmed name, e.g. after only adding a trailing
                // space, does not query again.
                String stname = mEtStuNameSearch.getText().toString().trim();
                if (stname.equals(getStName())) {
                    return;
                }

                mStname = stname;
                search();
            }
        });

        mEtStuNameSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action closes the keyboard and always re-queries, even if
                // the text is unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mEtStuNameSearch, getActivity());
                    search();

                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Re-reads the box so the name sent always matches what is shown.
        mStname = mEtStuNameSearch.getText().toString().trim();
        // Old rows are cleared before the request, so results from the previous filter never show
        // while waiting.
        mList.clear();
        adapter.notifyDataSetChanged();

        requestData(false);
    }

    private void requestData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh first-page query resets the no-more-data state that noMoreData() may have
            // set, so load-more works again.
            mRefreshLayout.setNoMoreData(false);
        }

        // Totals and records are requested together, so the summary always follows the current
        // filter.
        presenter.getIncomeDetailHistoryData();
        presenter.getIncomeDetail(isLoadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The HUD is dismissed before unbinding so no dialog stays up after the view is gone.
        if (mHud != null) {
            mHud.dismiss();
        }
        // Unbinding sets every bound view field to null.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips HUD changes once the activity is gone or finishing.
        if (isViewFinished()) {
            return;
        }

        if (mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached (no activity) or the activity is finishing. Every
        // presenter callback checks this first.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getStName() {
        return mStname;
    }

    @Override
    public String getType() {
        return mType;
    }

    /**
     * The flag is worked out fresh on each call from the date fields. Month mode gives "00"; a
     * range, or any start date without a month, gives "01". With no date set it returns null.
     */
    @Override
    public String flg() {
        if (!TextUtils.isEmpty(mSelectYm)) {
            //00，根据月份查询
            mFlg = "00";
        } else if (!TextUtils.isEmpty(mBegainDate)) {
            //01，根据时间段查询
            mFlg = "01";
        } else {
            mFlg = null;
        }

        return mFlg;
    }

    @Override
    public String getBegainDate() {
        return mBegainDate;
    }

    @Override
    public String getEndDate() {
        return mEndtime;
    }

    @Override
    public void getHistroyStatisticData(IncomeStatisticData data) {
        // getView() is checked too, since the bound TextViews are null after onDestroyView.
        if (isViewFinished() || getView() == null) {
            return;
        }
        // Each total is shown with a "¥" prefix after CommonUtil.formartDouble.
        mTvAllIncome.setText("¥" + CommonUtil.formartDouble(data.getTotalIncome()));
        mTvManualIncome.setText("¥" + CommonUtil.formartDouble(data.getManualInput()));
        mTvWeilaiAccount.setText("¥" + CommonUtil.formartDouble(data.getWe17Account()));

        // Stored for the next time the date dialog opens.
        mEarlyDate = data.getEarliestDate();
        // The title is rebuilt from the current filter. With no date filter at all it shows the
        // fallback text.
        if (!TextUtils.isEmpty(mSelectYm)) {
            mTvFilterTitle.setText(mSelectYm);
        } else if (!TextUtils.isEmpty(mBegainDate)) {
            mTvFilterTitle.setText(mBegainDate + " 至 " + mEndtime);
        } else {
            mTvFilterTitle.setText("历史数据统计");
        }

    }

    @Override
    public void getIncomeListDataFail(String errorMsg, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        showLoading(false);

        if (isLoadMore) {
            // Passing false ends the refresh or load-more animation as failed.
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
        ToastUtil.toastCenter(getActivity(), errorMsg);

        // After a failed load-more the earlier rows stay, so the empty view appears only if there
        // were none.
        noData();
    }

    @Override
    public void getIncomeListDataSuccess(List<IncomeListResponse.DataBean> data, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        showLoading(false);
        // Load-more appends to the current rows. A refresh clears them here, only once the new
        // page has arrived.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mList.clear();
            mRefreshLayout.finishRefresh();
        }

        // A null or empty page adds nothing but still ends the loading state.
        if (!CommonUtil.isListEmpty(data)) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        noData();
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }

        // The empty view is shown whenever the list has no rows.
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);

        // The search bar is hidden only when there is no name, no type filter and no rows. An
        // empty filtered result keeps it visible so the filter can be changed back.
        if (TextUtils.isEmpty(mStname) &&
                CommonUtil.isListEmpty(mList) &&
                TextUtils.isEmpty(mType)) {
            mRlSearch.setVisibility(View.GONE);
        } else {
            mRlSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }

        // Ends load-more as successful after 1 ms and marks that no more data exists.
        // requestData(false) clears the mark.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onRawNumChange(int rawNum){
        // Forwards the row count to the host with 0 as the second argument.
        if(tabNumChangeCallback != null){
            tabNumChangeCallback.onTabChange(rawNum, 0);
        }
    }
}
