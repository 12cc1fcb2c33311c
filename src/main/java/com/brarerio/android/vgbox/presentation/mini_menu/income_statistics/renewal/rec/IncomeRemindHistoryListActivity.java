/*
 * Shows the reminder history of one renewal item in a pull-to-refresh list, where the item arrives
 * as a Serializable extra, and offers three actions: ignore the reminder, record a private
 * reminder, or send an in-app reminder. onCreate reads the item, constructs the presenter and
 * builds the list over historyList, then asks the presenter for the first page. The presenter
 * answers through the IncomeRemindRecView callbacks, which fill historyList, close the refresh or
 * load-more animation and toggle the empty view. Most callbacks that touch views first return if
 * the activity is finishing. A RESULT_OK from a launched screen reloads the list and is passed
 * back to the caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.app_remind.AppRemindActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind.PrivatelyRemindActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;

public class IncomeRemindHistoryListActivity extends BaseActivity implements IncomeStatisticContact.IncomeRemindRecView{

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.ll_ignore)
    LinearLayout mLlIgnore;
    @BindView(R.id.tv_private)
    TextView mTvPrivate;
    @BindView(R.id.margin_view)
    View mMarginView;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    /**
     * The renewal entry this screen is about. getStid, getPaymentid and the app-reminder launch
     * read it, so they rely on the extra that startActivity puts in.
     */
    private IncomeRenewalRemindListData.DataBean item;

    private IncomeRemindHistoryAdapter adapter;

    /**
     * Backing list shared with the adapter by reference. Callbacks change it in place and then
     * call notifyDataSetChanged.
     */
    List<IncomeRenewalRemindHistory.DataBean> historyList;
    /**
     * Assigned only in setPresenter. requestData and the ignore dialog call it without a null
     * check.
     */
    IncomeStatisticContact.IncomeRemindRecPresenter presenter;
    private KProgressHUD mHud;


    /**
     * A null item returns without launching anything. The result comes back to the fragment under
     * requestCode.
     */
    public static void startActivity(Fragment fragment,int requestCode,IncomeRenewalRemindListData.DataBean item) {
        if(item == null){
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), IncomeRemindHistoryListActivity.class);
        intent.putExtra("item",item);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_renewal_history_list);
        ButterKnife.bind(this);

        // initData must run first: it creates historyList, which initView wraps in the adapter,
        // and constructs the presenter before requestData needs one.
        initData();
        initView();
        initListener();

        // This progress area stays visible until the first success or failure callback hides it.
        mRlPb.setVisibility(View.VISIBLE);
        requestData(false,true);
        mHud = HUDUtils.create(this);

    }

    private void initData() {

        item = (IncomeRenewalRemindListData.DataBean) getIntent().getSerializableExtra("item");

        historyList = new ArrayList<>();
        // The instance is not stored here; the presenter field is filled only through
        // setPresenter.
        new IncomeRemindRecPresenterImpl(this);
    }

    private void initListener() {
        // Pull-to-refresh passes isLoadMore false to reload from the start, and load-more passes
        // true to append the next page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
              requestData(false,false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true,false);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("提醒记录");
        mHud = HUDUtils.create(this);

        // Content is blocked while loading, and load-more does not trigger until the list fills
        // the screen.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);


        adapter = new IncomeRemindHistoryAdapter(this,historyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * isLoadMore selects append or replace in the presenter. A refresh clears the no-more-data
     * flag so paging can resume after an earlier end of list.
     */
    private void requestData(boolean isLoadMore,boolean isFirst){
        if(!isLoadMore){
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getIncomeRemindHistoryList(isLoadMore);


    }

    @OnClick({R.id.iv_finish, R.id.ll_ignore, R.id.tv_private, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_ignore:
                // Only the confirm button acts: it asks the presenter to ignore this reminder,
                // answered by onRemindSuccess or onRemindFailed. Cancel only closes the dialog.
                new IOSStyleDialog(this, "提示", "您确定要忽略该条续费提醒吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.setIncomeRemindType();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
            case R.id.tv_private:
                // Class id, student name and class name come from this activity's getters, which
                // return null here.
                PrivatelyRemindActivity.startActivity(this, getStid(), getPaymentid(), getClaid(), getStname(), getClaname(), RequestCode.CREATE_REMIND_PRIVATELY);
                break;
            case R.id.tv_send:
                // Uses the same request code as the private reminder, and onActivityResult does
                // not tell the two apart.
                AppRemindActivity.startActivity(this,RequestCode.CREATE_REMIND_PRIVATELY,item);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a successful child screen reloads the list and marks this
        // screen's own result as OK.
        if(RESULT_OK == resultCode){
            mRefreshLayout.autoRefresh();
            setResult(RESULT_OK);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @Override
    public void showLoading(boolean iszheZhao) {
        if(isViewFinished()){
            return;
        }
        if(iszheZhao){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public void getRemindHistoryFail(String msg, boolean isSuccess) {
        //判断页面是否已经销毁
        if(isViewFinished()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if(isSuccess){
            mRefreshLayout.finishLoadMore(false);
        }else {
            mRefreshLayout.finishRefresh(false);
        }

        ToastUtil.toastCenter(this, msg);
        noData();
    }

    @Override
    public void onRemindSuccess() {
        ToastUtil.toastCenter(this,"忽略成功");
        setResult(RESULT_OK);
        onBackPressed();

    }

    @Override
    public void onRemindFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getClaid() {
        return null;
    }

    /**
     * Reads from item, so it relies on the extra set by startActivity.
     */
    @Override
    public String getStid() {
        return item.getStid();
    }

    @Override
    public String getPaymentid() {
        return item.getPaymentid();
    }

    @Override
    public String getClaname() {
        return null;
    }

    @Override
    public String getStname() {
        return null;
    }

    @Override
    public String gettitle() {
        return null;
    }

    @Override
    public String getPostscript() {
        return null;
    }

    /**
     * Fixed value handed to the presenter.
     */
    @Override
    public String flg() {
        return "00";
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeRemindRecPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * isSuccess true appends a loaded page, false replaces the list. For example, a refresh
     * returning 10 rows leaves 10, and a following load-more returning 5 leaves 15. A null or
     * empty list adds nothing, so an empty refresh leaves historyList empty and noData shows the
     * empty view.
     */
    @Override
    public void getRemindHistorySuccess(List<IncomeRenewalRemindHistory.DataBean> list, boolean isSuccess) {
        //判断页面是否已经销毁
        if(isViewFinished()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        if(isSuccess){
            mRefreshLayout.finishLoadMore();
        }else {
            historyList.clear();
            mRefreshLayout.finishRefresh();
        }
        if(!CommonUtil.isListEmpty(list)){
            historyList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noData();

    }

    /**
     * 加载完没有更多数据了
     */
    @Override
    public void noMoreData() {

        //判断页面是否已经销毁
        if(isViewFinished()){
            return;
        }

        mRefreshLayout.setNoMoreData(true);
    }
    /**
     * 无数据显示没有数据的div
     */
    @Override
    public void noData() {
        //判断页面是否已经销毁
        if(isViewFinished()){
            return;
        }
        mEmptyView.setVisibility(CommonUtil.isListEmpty(historyList) ? View.VISIBLE : View.GONE);
    }
}
