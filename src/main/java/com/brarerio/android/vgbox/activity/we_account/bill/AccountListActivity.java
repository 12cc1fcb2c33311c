/*
 * Shows the account's bill entries grouped by month under pinned headers, and lets the user filter
 * them by transaction type and by date range and load older pages. User actions set startTime,
 * endTime and the type label, then call the presenter, which reads them back through the getters
 * and answers through getAccountListSuccess, noData, getAccountListFail, setNoMore and
 * loadComplete. Each result is merged into mAccountListBean, which handleData turns into
 * monthGroups, the list shared by the adapter and the item click handler. onCreate binds the views
 * first, because initView creates the presenter and adapter that initListener and the first load
 * depend on.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.we_account.bill.adapter.AccountListAdapter;
import com.brarerio.android.vgbox.activity.we_account.bill.adapter.AccountListItem;
import com.brarerio.android.vgbox.activity.we_account.bill.adapter.BillTypeAdapter;
import com.brarerio.android.vgbox.activity.we_account.bill.adapter.ExpandGroupItemEntity;
import com.brarerio.android.vgbox.activity.we_account.bill.adapter.PinnedHeaderItemDecoration;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 账单 账目明细
 */
public class AccountListActivity extends BaseActivity implements IAccountListView {

    /**
     * 选择时间段请求码
     */
    public static final int BILL_TIME_SELECTION = 1701;
    @BindView(R.id.tv_title)
    TextView        mTvTitle;
    @BindView(R.id.ll_select_account_list)
    LinearLayout    mLlSelectType;
    @BindView(R.id.tv_select_type)
    TextView        mTvSelectType;
    @BindView(R.id.iv_arrow)
    ImageView       mIvArrow;
    @BindView(R.id.rv_account_list)
    PinnedHeaderRecyclerView mRvAccountList;
    @BindView(R.id.tv_empty_view)
    TextView emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * Index into mTypeList staged in the popup but not yet applied; -1 means nothing is staged,
     * and confirm then only closes the popup.
     */
    int selectedPosition = -1;
    private AccountListAdapter mAdapter;
    private AccountListPresenter presenter;
    private KProgressHUD mProgressHUD;
    private BillTypeAdapter mTypeAdapter;
    private List<String>    mTypeList;
    /**
     * Date range returned by SelectPeriodActivity; empty until a selection comes back, and the
     * header click forwards only non-empty values to the picker.
     */
    private String          startTime= "" ;
    private String          endTime = "";
    /**
     * Recomputed after each successful load and read by the presenter through getNextTime.
     */
    private String          nextTime = "";
    /**
     * Data accumulated across pages: a refresh result replaces it, paged results are merged into
     * it.
     */
    private AccountListBean mAccountListBean;
    /**
     * Groups rebuilt from mAccountListBean and given to the adapter; the item click handler
     * indexes into this same list, so its positions match the adapter's.
     */
    List<ExpandGroupItemEntity<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean>> monthGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // The first request uses loadAccountListInfo; filter changes and paging use
        // getAccountListInfo.
        presenter.loadAccountListInfo();
        mProgressHUD.show();

    }

    /**
     * Linear search for an exact match of the label; returns -1 for any text not in the type
     * array, such as the 筛选 placeholder unless the array holds it.
     */
    private int getTypePosition(String type) {
        for (int i = 0; i < mTypeList.size(); i++) {
            if (type.equals(mTypeList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pairs monthData[i] as group header with mapMonths[i] as its entries, stopping at the shorter
     * list and skipping months whose entry list is null or empty. When there is exactly one month
     * and it carries an interval time, every entry list is merged under that single header
     * instead; for example, one ranged month with three entry lists yields one group holding all
     * three lists' entries.
     */
    private List<ExpandGroupItemEntity<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean>> handleData(AccountListBean accountListBean) {
        List<ExpandGroupItemEntity<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean>> datas = new ArrayList<>();
        int size=accountListBean.getMonthData().size();
        int mapsize = accountListBean.getMapMonths().size();
        for (int i = 0; i < size && i < mapsize; i++) {
            if (accountListBean.getMapMonths().get(i)!= null && accountListBean.getMapMonths().get(i).size()>0){
                ExpandGroupItemEntity<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean> groups = new ExpandGroupItemEntity<>();
                // Groups start expanded so every entry is visible without a tap.
                groups.setExpand(true);
                groups.setParent(accountListBean.getMonthData().get(i));
                //当月份只有一个并且特定时间字段不为空时  此时显示有特定时间的数据
                if (size == 1 && !StringUtils.isEmptyString(accountListBean.getMonthData().get(0).getIntervalTime())){
                    List<AccountListBean.MapMonthsBean> mapMonthsBeans=new ArrayList<>();
                    for (int j = 0; j < mapsize; j++) {
                        mapMonthsBeans.addAll(accountListBean.getMapMonths().get(j));
                    }
                    groups.setChildList(mapMonthsBeans);
                }else {
                    List<AccountListBean.MapMonthsBean> mapMonthsBeans = accountListBean.getMapMonths().get(i);
                    groups.setChildList(accountListBean.getMapMonths().get(i));
                }

                datas.add(groups);
            }
        }

        return datas;
    }

    private void initData() {
        // Arrays.asList gives a fixed-size list; the popup adapter and the position lookups share
        // this one list, so indexes agree.
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.bill_type));
        mTypeAdapter = new BillTypeAdapter(this, mTypeList);
        // Load-more requests pass true, while filter and range changes pass false.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getAccountListInfo(true);
            }
        });
    }

    private void initListener() {
        // Tapping the pinned month header opens the period picker, prefilled with the current
        // range when one is set; the choice comes back in onActivityResult under
        // BILL_TIME_SELECTION.
        mRvAccountList.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView
                .OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int index) {
                Intent intent = new Intent(AccountListActivity.this, SelectPeriodActivity.class);
                if (!StringUtils.isEmptyString(startTime)){
                    intent.putExtra("bill_begin_time",startTime);
                }
                if (!StringUtils.isEmptyString(endTime)){
                    intent.putExtra("bill_end_time",endTime);
                }
                startActivityForResult(intent, BILL_TIME_SELECTION);
            }
        });
        mAdapter.setOnItemClickListener(new AccountListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                // groupPosition and childPosition index monthGroups, which lines up with the
                // adapter because both were given the same list in setData.
                AccountListBean.MapMonthsBean mapMonthsBean =monthGroups.get(groupPosition).getChildList().get(childPosition);
                Intent intent = null;
                // Opens a detail screen chosen by the transaction type, passing the entry as the
                // bill_detail extra; a type not listed here opens nothing.
                switch (mapMonthsBean.getTransactiontype()){
                    case "提现":
                        intent = new Intent(AccountListActivity.this, ExpenditureDetailByWDActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                    case "拼团活动":
                    case "招生报名":
                        intent = new Intent(AccountListActivity.this, IncomeDetailByCampaignActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                    case "提现手续费":
                        intent = new Intent(AccountListActivity.this, ExpenditureDetailByOtherActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                    case "招生报名-已退款":
                    case "拼团活动-已退款":
                        intent = new Intent(AccountListActivity.this, ExpenditureDetailByRefundActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                    case "账户充值":
                        intent = new Intent(AccountListActivity.this, IncomeDetailByRechargeActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                    case "支付手续费":
                        intent = new Intent(AccountListActivity.this, ExpenditureDetailByPSCActivity.class);
                        intent.putExtra("bill_detail",mapMonthsBean);
                        startActivity(intent);
                        break;
                }
            }

        });
    }

    private void initView() {
        mTvTitle.setText("账目明细");
        mProgressHUD = HUDUtils.create(this);
        // The presenter must exist before onCreate makes the first load.
        presenter = new AccountListPresenter(this, this);
        mRvAccountList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh is off, so only load-more triggers paging.
        refreshLayout.setEnableRefresh(false);
        mRvAccountList.addItemDecoration(new PinnedHeaderItemDecoration());
        mAdapter = new AccountListAdapter();
        mRvAccountList.setAdapter(mAdapter);
    }

    /**
     * Builds ten sample groups labelled by index plus 月, where group n holds n+1 items; for
     * example, index 2 gives three items with count 20, alternating between the two payment
     * labels.
     */
    private List<ExpandGroupItemEntity<String, AccountListItem>> obtainDataList() {
        List<ExpandGroupItemEntity<String, AccountListItem>> lists = new ArrayList<>();
        for (int index = 0; index < 10; index++) {
            ExpandGroupItemEntity<String, AccountListItem> entity = new ExpandGroupItemEntity<>();
            entity.setExpand(true);
            entity.setParent(index + "月");
            List<AccountListItem> items = new ArrayList<AccountListItem>();
            for (int i = 0; i < index + 1; i++) {
                AccountListItem accountListItem = new
                        AccountListItem();
                accountListItem.setCount(index * 10 + "");
                accountListItem.setPaymentTitle("报名活动" + i);
                accountListItem.setPaymentType(i % 2 == 0 ? "支付宝支付" : "微信支付");
                accountListItem.setTime("2018-04-20 15:00");
                items.add(accountListItem);
            }
            entity.setChildList(items);
            lists.add(entity);
        }
        return lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result applies, so a cancelled picker keeps the previous range; the reload
        // reads the new range back through getStartTime and getEndTime.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BILL_TIME_SELECTION: {
                    startTime = data.getStringExtra("bill_begin_time");
                    endTime = data.getStringExtra("bill_end_time");
                    mProgressHUD.show();
                    presenter.getAccountListInfo(false);
                }
                break;
            }
        }
    }

    /**
     * Wired by the view binding class through debounced click listeners.
     */
    @OnClick({R.id.ll_select_account_list, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_account_list:
                showPopupWindow();
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * Toggles the type filter popup. On opening, the staged position is seeded from the current
     * label. Picking a row only stages it, the reset button restores 筛选 and reloads, and the
     * confirm button applies the staged choice. Both branches end with updatePopupWindow, using
     * the position of the label read before any change.
     */
    private void showPopupWindow() {
        String titleText = mTvSelectType.getText().toString();
        if (!PopUtils.isPopupWindowShowing()) {
            selectedPosition = getTypePosition(titleText);
            CommonUtil.startModeSelectAnimation(mIvArrow, true);
            PopUtils.showPopupWindowWithButton(AccountListActivity.this,
                    mIvArrow, R.layout
                            .layout_popup_window_with_button, mLlSelectType, mTypeAdapter, new
                            AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    selectedPosition = position;
                                    PopUtils.updatePopupWindow(position);
                                }

                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 重置
                                    selectedPosition = -1;
                                    PopUtils.updatePopupWindow(selectedPosition);
                                    mTvSelectType.setText("筛选");
                                    mProgressHUD.show();
                                    presenter.getAccountListInfo(false);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (selectedPosition == -1) {
                                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                                        PopUtils.popupWindowDismiss();
                                    } else if (TextUtils.equals("收入业务类型", mTypeList.get(selectedPosition))
                                            || TextUtils.equals("支出业务类型", mTypeList.get(selectedPosition))
                                            || mTvSelectType.getText().toString().equals(mTypeList.get(selectedPosition))) {
                                        PopUtils.updatePopupWindow(selectedPosition);
                                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                                        PopUtils.popupWindowDismiss();
                                    } else {
                                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                                        PopUtils.popupWindowDismiss();
                                        // The new type becomes the label, which getTransactionType
                                        // reads during the reload.
                                        mTvSelectType.setText(mTypeList.get(selectedPosition));
                                        mProgressHUD.show();
                                        presenter.getAccountListInfo(false);
                                    }
                                }
                            });
        } else {
            CommonUtil.startModeSelectAnimation(mIvArrow, false);
            PopUtils.popupWindowDismiss();
        }
        PopUtils.updatePopupWindow(getTypePosition(titleText));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; the popup is dismissed so it does not outlive
        // the activity.
        if (unbinder != null) unbinder.unbind();
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void getAccountListFail(String msg) {
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void getAccountListSuccess(AccountListBean accountListBean, boolean isRefresh) {
        if (isRefresh){
            mAccountListBean=accountListBean;
        }else if (accountListBean.getMonthData() != null && accountListBean.getMonthData().size() > 0){
            if (accountListBean.getMonthData().size() == accountListBean.getMapMonths().size()){
                mAccountListBean.getMapMonths().addAll(accountListBean.getMapMonths());
            }else {
                for (int i = 0; i < accountListBean.getMapMonths().size(); i++) {
                    for (int j = 0; j < mAccountListBean.getMapMonths().size(); j++) {
                        if (TextUtils.equals(mAccountListBean.getMapMonths().get(j).get(0).getMonths(), accountListBean.getMapMonths().get(i).get(0).getMonths())) {
                            mAccountListBean.getMapMonths().get(j).addAll(accountListBean.getMapMonths().get(i));
                        }
                    }
                }
                // Starts at 1 because the first list was treated above as the continuation of a
                // month already held.
                for (int i = 1; i < accountListBean.getMapMonths().size(); i++) {
                    mAccountListBean.getMapMonths().add(accountListBean.getMapMonths().get(i));
                }
            }

            // Month headers are appended only when the page has no interval time, so a ranged view
            // keeps its single range header.
            if (StringUtils.isEmptyString(accountListBean.getMonthData().get(0).getIntervalTime())){
                mAccountListBean.getMonthData().addAll(accountListBean.getMonthData());
            }
        }else {
            int index=mAccountListBean.getMapMonths().size()-1;
            mAccountListBean.getMapMonths().get(index).addAll(accountListBean.getMapMonths().get(0));
        }

        // monthGroups is rebuilt from the merged data before setData, so the adapter and the click
        // handler see the same groups.
        monthGroups.clear();
        // Takes the part before the first comma of the last header's months value; for example,
        // "a,b" gives "a".
        nextTime = mAccountListBean.getMonthData().get(mAccountListBean.getMonthData().size() - 1).getMonths().split(",")[0];
        monthGroups.addAll(handleData(mAccountListBean));
        setDataStatus();
        mAdapter.setData(monthGroups);
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getNextTime(){
        return nextTime;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getTransactionType() {
        // Sends an empty type while the label still shows the 筛选 placeholder, otherwise the
        // trimmed label.
        return TextUtils.equals("筛选", mTvSelectType.getText().toString().trim()) ? "" : mTvSelectType.getText().toString().trim();
    }

    @Override
    public void loadComplete() {
        if (mRvAccountList != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void noData() {
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        monthGroups.clear();
        if (!StringUtils.isEmptyString(getStartTime()) && !StringUtils.isEmptyString(getEndTime())){
            AccountListBean.MonthDataBean monthDataBean =new AccountListBean.MonthDataBean();
            monthDataBean.setAmounts(0.0);
            monthDataBean.setAmountz(0.0);
            monthDataBean.setIntervalTime(getStartTime()+" 至 "+getEndTime());
            ExpandGroupItemEntity<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean> groups = new ExpandGroupItemEntity<>();
            groups.setExpand(true);
            groups.setParent(monthDataBean);
            groups.setChildList(new ArrayList<AccountListBean.MapMonthsBean>());
            monthGroups.add(groups);
        }
        mAdapter.setData(monthGroups);
        setDataStatus();
    }

    @Override
    public void setNoMore(boolean noMore) {
        if (refreshLayout != null) {
            if (noMore) {
                // Ends loading after a 1 ms delay, marks it successful and flags that no more data
                // remains, which disables further load-more.
                refreshLayout.finishLoadMore(1, true, true);
            } else {
                refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            }
        }
    }

    /**
     * Shows the empty view only when there are no groups; call it after monthGroups changes.
     */
    private void setDataStatus() {
        if (monthGroups.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
