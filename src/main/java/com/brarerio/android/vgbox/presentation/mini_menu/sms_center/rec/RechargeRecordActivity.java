/*
 * Shows a pull-to-refresh, paged list of SMS recharge records and their total amount, acting as
 * the view side of a presenter contract. onCreate binds the views, builds the list and adapter,
 * wires the listeners and requests the first page. The presenter answers through
 * getListDataSuccess, getListDataFail, noMoreData and getMsgRecAllMoney, which update the list,
 * the adapter, the refresh layout and the empty view. Tapping a row opens its detail screen for a
 * result, and an OK result reloads the list from page one.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity implements RechargeMsgRecContact.RechargeMsgRecView{

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money_count)
    TextView mTvMoneyCount;
    @BindView(R.id.rv_recharge_record)
    RecyclerView mRvRechargeRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**  充值记录适配器 */
    private RechargeRecordAdapter mAdapter;

    /**  数据源 */
    private List<MsgRechargeRecResponse.DataBean> mDataList;

    /**
     * Set only in setPresenter, but requestData dereferences it, so setPresenter must have been
     * called before the request at the end of onCreate.
     */
    RechargeMsgRecContact.RechargeMsgRecPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);

        unbinder = ButterKnife.bind(this);

        // initData must run before initListener, because initListener registers a click listener
        // on the adapter that initData creates.
        this.initView();
        this.initData();
        this.initListener();
        // 请求短信充值记录列表
        requestData(false);
    }

    private void initView() {
        mTvTitle.setText("充值记录");
    }

    private void initData(){
        mDataList = new ArrayList<>();
        new RechargeMsgRecPresenterImpl(this);
        // The adapter keeps this same list object, so the clear and addAll calls in
        // getListDataSuccess change the rows it shows once notifyDataSetChanged runs.
        mAdapter = new RechargeRecordAdapter(this,mDataList);
        CommonUtil.initVerticalRecycleView(this,mRvRechargeRecord, R.drawable.recycler_view_divider_bg_height_0);
        mRvRechargeRecord.setAdapter(mAdapter);
    }

    /**
     * The list is blocked while a refresh or load-more runs, and load-more is still allowed when
     * the rows do not fill the screen.
     */
    private void initListener() {
        // 充值记录列表设置属性
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page one, so the flag set by noMoreData is
                // cleared before the request.
                mRefreshLayout.setNoMoreData(false);
                requestData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });

        //返回
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeRecordActivity.this.onBackPressed();
            }
        });
        mAdapter.setOnItemClickListener(new RechargeRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps while the list is empty or the entry is null. RECHARGE_MSG_DETAIL
                // lets onActivityResult recognise the detail screen's return.
                if(!CommonUtil.isListEmpty(mDataList) && null != mDataList.get(position)) {
                    RechargeMsgRecDetailActivity.startRecDetailActivity(RechargeRecordActivity.this,mDataList.get(position), RequestCode.RECHARGE_MSG_DETAIL);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void requestData(boolean isLoadMore) {
        presenter.getRechargeRecList(isLoadMore);
    }

    /**
     * Both indicators are ended as failed because either kind of request may be running. Existing
     * rows are kept, and the empty view is checked again.
     */
    @Override
    public void getListDataFail(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        showLoading(false);
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        ToastUtil.toastCenter(this, errorMsg);
        noData();
    }

    @Override
    public void getMsgRecAllMoney(double allMoneyCount) {
        // Concatenating a double uses Java's default format, so a total of 100 shows as "100.0".
        mTvMoneyCount.setText(allMoneyCount+"");
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void noData() {
        // This checks the activity's own list, not the last response, so after a failed refresh
        // the old rows stay and the empty view stays hidden.
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回成功结果后，刷新列表
        if(Activity.RESULT_OK == resultCode && RequestCode.RECHARGE_MSG_DETAIL == requestCode ){
            // autoRefresh runs the same onRefresh listener as a manual pull, so the no-more-data
            // flag is reset and page one is requested.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isFinishing()) { return;}
        if(isShow){
            mLlRefresh.setVisibility(View.VISIBLE);
        }else {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh clears the list before adding the response, while a load-more appends to it. With
     * 10 rows, a load-more of 5 gives 15 and a refresh of 3 gives 3. A refresh whose response is
     * reported empty leaves the list empty, so noData shows the empty view.
     */
    @Override
    public void getListDataSuccess(List<MsgRechargeRecResponse.DataBean> listInfos, boolean loadMore) {
        if (isFinishing()) {
            return;
        }
        if (loadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            //全局刷新
            showLoading(false);
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }

        if(!CommonUtil.isListEmpty(listInfos)){
            mDataList.addAll(listInfos);
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void setPresenter(RechargeMsgRecContact.RechargeMsgRecPresenter presenter) {
        this.presenter = presenter;
    }
}
