/*
 * Shows the current user's signed-up campaigns in a list with pull-to-refresh and load-more, and
 * opens a detail screen chosen by each entry's pay method. onCreate builds a
 * SignedCampaignPresenter with this view, but mPresenter is assigned only through setPresenter, so
 * that call must happen before onResume first uses it. onResume, pull-down refresh, a returned
 * RESULT_OK and a successful order query all call loadSignedCampaignInfo(false), while load-more
 * calls it with true. The presenter answers through the success, fail, noData, noMoreData and
 * loadComplete callbacks, which change mDataList in place for the adapter. For pay method "03", a
 * QueryOrderPresenter checks the order first, using values saved from the tapped entry.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.IQueryOrderContact;
import com.brarerio.android.vgbox.pay.QueryOrderPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignedCampaignActivity extends BaseActivity implements SignedCampaignContract.View, IQueryOrderContact.IQueryOrderView{

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_money_count)
    TextView mTvMoneyCount;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_signed_campaign)
    RecyclerView mRvSignedCampaign;

    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;

    private Unbinder unbinder;
    private SignedCampaignContract.Presenter mPresenter;
    private List<SignedCampaignInfo.DataBean> mDataList;
    private SignedCampaignAdapter mAdapter;

    private KProgressHUD mHud;

    /**
     * The last tapped entry; onQueryFailed forwards it to the wait-to-pay screen, so it must still
     * be the entry whose order was checked.
     */
    private SignedCampaignInfo.DataBean dataBean;

    /**
     * Copied from the tapped "03" entry and read back by QueryOrderPresenter through getBillId,
     * getOrderNo and getPaymentType; they keep the last such entry's values until another is
     * tapped.
     */
    private String billid;
    private String billno;
    private String payType;
    private QueryOrderPresenter queryOrderPresenter;

    @Override
    public void setPresenter(SignedCampaignContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_campaign);
        // Created before binding; mPresenter is set only when setPresenter is called.
        new SignedCampaignPresenter(this);
        unbinder = ButterKnife.bind(this);
        // Creating the HUD here means mHud is non-null before onProgressShow or onProgressDismiss
        // run.
        showLoading(true);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first, so the list reloads after a
        // detail screen closes even when it sets no result.
        mPresenter.loadSignedCampaignInfo(false);
    }

    private void initData() {
        queryOrderPresenter = new QueryOrderPresenter(this);
    }

    private void initView() {
        mTvTitle.setText("报名");

        // Callbacks later clear and extend this same list and then call notifyDataSetChanged on
        // the adapter it was handed to.
        mDataList = new ArrayList<>();
        mAdapter = new SignedCampaignAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvSignedCampaign, R.drawable.recycler_view_divider_bg_height_0);
        mRvSignedCampaign.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new SignedCampaignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dataBean = mDataList.get(position);
                // "01", "02" and any value other than "03" open a detail screen with the entry as
                // an extra, and only the fallback screen is started for a result. "03" queries the
                // order state first.
                if (TextUtils.equals("01", dataBean.getPaymethod())){
                    Intent intent = new Intent(SignedCampaignActivity.this, SignPayDetailActivity.class);
                    intent.putExtra("arg_signed_campaign_detail_bean", dataBean);
                    startActivity(intent);
                }else if (TextUtils.equals("02", dataBean.getPaymethod())){
                    Intent intent = new Intent(SignedCampaignActivity.this, SignedOnlyDetailActivity.class);
                    intent.putExtra("arg_signed_campaign_detail_bean", dataBean);
                    startActivity(intent);
                }else if (TextUtils.equals("03", dataBean.getPaymethod())){
                    // Must be set before checkOrder, because the query reads them through the
                    // getters below.
                    billid = dataBean.getBillid();
                    billno = dataBean.getBillno();
                    payType = dataBean.getPaytypeValue();
                    queryOrderPresenter.checkOrder();
                }else {
                    Intent intent = new Intent(SignedCampaignActivity.this, SignPayAgainDetailActivity.class);
                    intent.putExtra("arg_signed_campaign_detail_bean", dataBean);
                    // A RESULT_OK from this screen triggers a reload in onActivityResult.
                    startActivityForResult(intent, RequestCode.PAY_AGAIN_CODE);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the flag that noMoreData sets, so load-more works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                mPresenter.loadSignedCampaignInfo(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadSignedCampaignInfo(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes this activity starts screens with, and only RESULT_OK, reload
        // the list here.
        if ((requestCode == RequestCode.WAIT_TO_PAY_CODE ||
                requestCode == RequestCode.PAY_AGAIN_CODE) && resultCode == RESULT_OK){
            mPresenter.loadSignedCampaignInfo(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The request is cancelled by a key made of a fixed prefix plus the user's cache key
        // suffix, so it targets this user's load.
        RxApiManager.get().cancel("appFamilyActivityInfo" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void showLoading(boolean loading) {
        // Created lazily once and reused both for list loading and for the order query progress.
        if (mHud == null){
            mHud = HUDUtils.create(this);
        }

        if (loading)
            mHud.show();
        else
            mHud.dismiss();
    }

    @Override
    public void loadComplete() {
        // Late callbacks can arrive while the activity is finishing or after unbind has nulled
        // mRefreshLayout. Both finish calls run because the caller does not say whether a refresh
        // or a load-more was active.
        if (!isFinishing()){
            if (mRefreshLayout != null){
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getSignedCampaignInfoSuccess(@NonNull List<SignedCampaignInfo.DataBean> dataList,
                                             boolean isRefresh) {
        // With isRefresh the list is replaced; otherwise the page is appended. For example, 10
        // shown plus a page of 10 gives 20, while a refresh returning 3 leaves 3.
        if (isRefresh){
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        if (mDataList.size() > 0){
            mEmptyView.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * This variant also shows the total amount string as given; the empty view is then set by
     * setDataStatus.
     */
    @Override
    public void getSignedCampaignInfoSuccess(@NonNull List<SignedCampaignInfo.DataBean> dataList, String totalPayMoney, boolean isRefresh) {
        mTvMoneyCount.setText(totalPayMoney);
        if (isRefresh){
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getSignedCampaignInfoFail(String msg) {
        // Rows already shown stay on failure; only the empty view is re-evaluated.
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Blocks further load-more until a refresh clears the flag.
        mRefreshLayout.setNoMoreData(true);
    }

    private void setDataStatus() {
        if (mDataList.size() > 0){
            mEmptyView.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        // Only the finish icon is bound to this handler; other ids fall through.
        switch (view.getId()) {
            case R.id.iv_finish:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getBusinessType() {
        // Fixed business type passed to the order query.
        return "00";
    }

    @Override
    public String getSingleFlag() {
        return null;
    }

    @Override
    public String getBillId() {
        return billid;
    }

    @Override
    public String getOrderNo() {
        return billno;
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public void onProgressShow() {
        // Not shown on a closing window or before the HUD exists.
        if (!isFinishing() && mHud != null){
            mHud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing() && mHud.isShowing()){
            mHud.dismiss();
        }
    }

    @Override
    public void onQuerySuccessed() {
        // The checked order passed the query, so the list reloads to show the entry's new state.
        Debug.log(d, "订单已支付");
        ToastUtil.toastCenter(this, "待支付状态已更新");
        mPresenter.loadSignedCampaignInfo(false);
    }

    @Override
    public void onQueryFailed(String msg) {
        Debug.log(d, "校验支付订单失败" + msg);
        // On a failed query the same entry opens in the wait-to-pay screen, and a RESULT_OK from
        // it reloads the list.
        Intent intent = new Intent(this, SignWaitToPayDetailActivity.class);
        intent.putExtra("arg_signed_campaign_detail_bean", dataBean);
        startActivityForResult(intent, RequestCode.WAIT_TO_PAY_CODE);
    }

    @Override
    public String getPhone() {
        // Reads the login name from the cached user bean and relies on that bean being present.
        return UserRepository.getInstance().getUserBean().getLoginname();
    }
}
