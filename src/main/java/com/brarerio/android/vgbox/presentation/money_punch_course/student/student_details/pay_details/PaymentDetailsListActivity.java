/*
 * Screen that lists a student's payment records page by page, with pay, refund and transfer
 * subtotals and a course filter popup. onCreate reads the intent extras, wires the presenter, and
 * builds the list and filter adapters. It then asks the presenter for the first page and, unless
 * told not to, for the course names. The presenter calls back into the View methods here. Those
 * methods merge rows into dataBeanList, update the subtotals and end the active refresh or
 * load-more indicator through setDataStatus. Pull-to-refresh, load-more, the filter popup and a
 * successful return from the detail screen all re-enter the same getDataList call with the current
 * fields.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details.PaymentDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsListActivity extends BaseActivity implements PaymentDetailsListContract.View {

    /**
     * Request code for the detail screen; onActivityResult reacts only to a RESULT_OK that comes
     * back with this code.
     */
    private static final int DETAILS_CODE = 0x001;
    /**
     * Intent extra keys read in getIntentData; a missing NEED_GET_COURSE defaults to true, so the
     * course list is fetched.
     */
    public static final String SCREEN_TYPE = "screen_type";
    public static final String PAYMENT_ID = "payment_id";
    public static final String NEED_GET_COURSE = "need_get_course";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_subtotal_pay)
    TextView mTvSubtotalPay;
    @BindView(R.id.tv_subtotal_refund)
    TextView mTvSubtotalRefund;
    @BindView(R.id.tv_subtotal_refund_hint)
    TextView mTvSubtotalRefundHint;
    @BindView(R.id.tv_subtotal_transfer)
    TextView mTvSubtotalTransfer;
    @BindView(R.id.ll_subtotal)
    LinearLayout mLlSubtotal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Rows shown by mAdapter, which is given this same list object, so every change here is
     * followed by notifyDataSetChanged.
     */
    private List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList;
    private PaymentDetailsAdapter mAdapter;
    private PaymentDetailsListContract.Presenter presenter;
    private KProgressHUD mHud;

    private String mSystid;
    private String mStid;
    /**
     * Course-name filter passed to the presenter; an empty value means no filter, so no course
     * name is sent.
     */
    private String mScreenType;
    /**
     * Filter choices for the popup; index 0 is always the all-courses entry, because initView,
     * onSuccessCourse and onFailCourse each clear the list and add it first.
     */
    private List<String> mTypeList;
    private StudyOrgListAdapter screenAdapter;
    private String mPaymentId;
    // 缴费数据来源
    private String mComeFrom;
    private boolean mNeedGetCourse = true;

    /**
     * Must run before initView, since the course chip's visibility depends on mScreenType.
     */
    private void getIntentData(){
        mComeFrom = getIntent().getStringExtra("come_from");
        mSystid = getIntent().getStringExtra("systid");
        mStid = getIntent().getStringExtra("stid");
        mScreenType = getIntent().getStringExtra(SCREEN_TYPE);
        mPaymentId = getIntent().getStringExtra(PAYMENT_ID);
        mNeedGetCourse  = getIntent().getBooleanExtra(NEED_GET_COURSE,true);
    }

    private void initData() {
        new PaymentDetailsListPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("缴费明细");
        // The filter chip shows only when no screen type was passed in, so a caller that fixes the
        // course leaves no way to change it here.
        mTvCourseType.setVisibility(TextUtils.isEmpty(mScreenType)? View.VISIBLE:View.GONE);
        dataBeanList = new ArrayList<>();
        mAdapter = new PaymentDetailsAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, Color.TRANSPARENT));
        mTypeList = new ArrayList<>();
        mTypeList.add("全部课程");
        screenAdapter = new StudyOrgListAdapter(mTypeList, this, "");
    }

    private void initListener() {
        // Passes the tapped row's student id, course id, type and transfer record, plus the system
        // id, to the detail screen, and waits for a result so the list can reload.
        mAdapter.setOnClickListener(new PaymentDetailsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PaymentDetailsListActivity.this,PaymentDetailsActivity.class);
                intent.putExtra("std_id",dataBeanList.get(position).stdid);
                intent.putExtra("arg_course_id",dataBeanList.get(position).courseid);
                intent.putExtra("systid",mSystid);
                intent.putExtra("payment_type",dataBeanList.get(position).type);
                intent.putExtra("transferrecord",dataBeanList.get(position).transferrecord);
                startActivityForResult(intent,DETAILS_CODE);
            }
        });
        // 刷新与加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more and refresh differ only in isAdd: true appends the next page, while
                // false fetches a page that replaces the list.
                presenter.getDataList(true,mSystid,mStid,mScreenType,mPaymentId,mComeFrom);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getDataList(false,mSystid,mStid,mScreenType,mPaymentId,mComeFrom);
            }
        });
    }

    /**
     * 获取数据处理视图
     */
    private void setDataStatus() {
        // Runs after every list outcome (success, failure, no data), so it closes whichever
        // indicator is active: the HUD from the first load or a filter change, the refresh header,
        // or the load-more footer.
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
        // The empty text and the subtotal bar are opposites: with zero rows the empty text shows
        // and the subtotals hide.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mLlSubtotal.setVisibility(CommonUtil.isListEmpty(dataBeanList)? View.GONE : View.VISIBLE);
    }

    /**
     * 弹出筛选框
     */
    private void showScreenTypeDialog() {
        //已显示则取消
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
            return;
        }
        PopUtils.showPopupWindow(this, null,
                mRlTitleBar, screenAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        PopUtils.updatePopupWindow(position);
                        PopUtils.popupWindowDismiss();
                        // Example: picking position 0 sets mScreenType to "", so no course name is
                        // sent; picking position 2 sends mTypeList.get(2). isAdd is false, so the
                        // filtered page replaces the current rows.
                        if (position == 0){
                            mScreenType = "";
                        }else {
                            mScreenType = mTypeList.get(position);
                        }
                        mTvCourseType.setText(mTypeList.get(position));
                        mHud.show();
                        presenter.getDataList(false,mSystid,mStid,mScreenType,mPaymentId,mComeFrom);
                    }
                });
    }

    @Override
    public void getListDataSuccess(List<PaymentBean.PaymentDetailsBean.DataBean> list, boolean isAdd) {
        // A refresh or filter change replaces the rows, while load-more appends them; for example,
        // 20 shown plus 20 new gives 40.
        if(!isAdd){
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        // A failed refresh drops the pages already shown and brings up the empty view; a failed
        // load-more keeps them.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setSubTotal(double payMoney, double refundMoney, double transferMoney) {
        mTvSubtotalPay.setText("￥"+ CommonUtil.formatMoney(payMoney));
        // The refund amount and its hint appear only when refundMoney is above zero, and the
        // transfer line follows the same rule below; the paid amount always shows.
        if(refundMoney>0){
            mTvSubtotalRefund.setVisibility(View.VISIBLE);
            mTvSubtotalRefundHint.setVisibility(View.VISIBLE);
            mTvSubtotalRefund.setText("￥"+CommonUtil.formatMoney(refundMoney));
        }else {
            mTvSubtotalRefund.setVisibility(View.GONE);
            mTvSubtotalRefundHint.setVisibility(View.GONE);
        }
        if (transferMoney>0){
            mTvSubtotalTransfer.setText("累计转课￥"+CommonUtil.formatMoney(transferMoney));
            mTvSubtotalTransfer.setVisibility(View.VISIBLE);
        }else {
            mTvSubtotalTransfer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessCourse(List<String> courseList) {
        // Rebuilds the choices with the all-courses entry first, so position 0 keeps meaning no
        // filter.
        mTypeList.clear();
        mTypeList.add("全部课程");
        mTypeList.addAll(courseList);
        screenAdapter.notifyDataSetChanged();
    }

    @Override
    public void isNoMoreData(boolean isNo) {
        // finishLoadMore(1, true, true) ends loading after 1 ms, marks it a success and sets
        // no-more-data, which stops further load-more; false turns load-more back on.
        if (isNo){
            mSmartRefreshLayout.finishLoadMore(1,true,true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onFailCourse(String msg) {
        // On failure the popup keeps only the all-courses choice, and msg is not shown.
        mTypeList.clear();
        mTypeList.add("全部课程");
        screenAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK &&requestCode == DETAILS_CODE){
            // autoRefresh plays the refresh header and fires onRefresh, which reloads the list;
            // setResult passes the change on to this screen's caller.
            mSmartRefreshLayout.autoRefresh();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details_list);
        // Binding comes before the init steps because initView and initListener touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initListener();
        // The HUD covers the first load, and setDataStatus dismisses it when any result arrives.
        mHud.show();
        presenter.getDataList(false,mSystid,mStid,mScreenType,mPaymentId,mComeFrom);
        // With NEED_GET_COURSE false, no course request is made and the popup offers only the
        // all-courses entry.
        if (mNeedGetCourse){
            presenter.getCourseList(mSystid,mStid);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_course_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_course_type:
                showScreenTypeDialog();
                break;
            default:
        }
    }

    @Override
    public void setPresenter(PaymentDetailsListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
