/*
 * Shows the refundable records for one course payment as a list, loads them through a presenter,
 * and opens a confirmation screen for a chosen record. onCreate reads the course name, payment id
 * and stids from the launching intent, then builds the presenter, views and listeners in that
 * order before the first load. The presenter reports back through the contract callbacks, which
 * fill the shared dataBeanList, notify the adapter and reset the loading indicators in
 * setDataStatus. A confirmed refund passes RESULT_OK back to the caller and then either closes
 * this screen or reloads the list.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm.RefundConfirmActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentRefundActivity extends BaseActivity implements StudentRefundContract.View{

    /**
     * Intent extra keys that the launching screen must supply; COURSE_NAME is also forwarded to
     * the confirmation screen.
     */
    public static final String COURSE_NAME = "course_name";
    public static final String PAYMENT_ID = "payment_id";
    public static final String STIDS = "stids";
    /**
     * Request code matched in onActivityResult to recognise a return from RefundConfirmActivity.
     */
    private static final int REFUND_CODE = 1;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private StudentRefundContract.Presenter presenter;

    private String courseName;
    private String paymentId;
    private String stids;
    private KProgressHUD mHud;
    /**
     * Backing list shared with mAdapter, which receives this same instance, so after initView it
     * is only cleared and refilled, never replaced.
     */
    private List<RefundBean.DataBean> dataBeanList;
    private StudentRefundAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_refund);
        // unbinder is a field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        // initData must run before the load below, because presenter is only set when the
        // presenter's construction calls setPresenter; initView must precede initListener because
        // mAdapter is created there.
        initData();
        initView();
        initListener();
        presenter.getDataList(paymentId, stids);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseName = intent.getStringExtra(COURSE_NAME);
        paymentId = intent.getStringExtra(PAYMENT_ID);
        stids = intent.getStringExtra(STIDS);
    }

    private void initData(){
        // the presenter hands itself back through setPresenter
        new StudentRefundPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener(){

        // Pull-to-refresh repeats the same request with the ids taken from the intent.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getDataList(paymentId, stids);
            }
        });

        mAdapter.setOnClickListener(new StudentRefundAdapter.OnClickListener() {
            @Override
            public void onRefundClick(int position) {
                Intent intent = new Intent(StudentRefundActivity.this, RefundConfirmActivity.class);
                // The adapter's position indexes dataBeanList directly, and the bean is cast to
                // Serializable so it can travel as an extra.
                intent.putExtra("refund_bean", (Serializable) dataBeanList.get(position));
                intent.putExtra(COURSE_NAME, courseName);
                startActivityForResult(intent, REFUND_CODE);
            }
        });
    }

    private void initView(){
        // The title wraps the course name, so a missing extra shows the text "null" inside it.
        mTvTitle.setText("退费（" + courseName + "）");
        dataBeanList = new ArrayList<>();
        mAdapter = new StudentRefundAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setPresenter(StudentRefundContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<RefundBean.DataBean> dataBean, boolean hasMore) {
        // A hasMore of false replaces the list, so 3 old rows plus 2 new leave 2; a hasMore of
        // true appends them, giving 5.
        if (!hasMore){
            dataBeanList.clear();
        }
        dataBeanList.addAll(dataBean);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, errMsg);
        setDataStatus();
    }

    /**
     * Common tail for the result callbacks: hides ll_refresh, stops the HUD and any pull or
     * load-more animation, and shows the empty view only when no rows remain.
     */
    private void setDataStatus(){
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean hasMore) {
        if (hasMore){
            // Ends the load-more animation after 1 ms as successful and marks that no more data
            // follows.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REFUND_CODE){
            // The result is set before either branch, so the caller learns a refund happened even
            // if this screen stays open.
            setResult(RESULT_OK);
            // One or zero rows before the refund leaves nothing more to refund, so the screen
            // closes; with 3 rows it shows the HUD and fetches the list again.
            if (dataBeanList != null && dataBeanList.size() <= 1){
                finish();
            }else {
                mHud.show();
                presenter.getDataList(paymentId, stids);
            }
        }
    }

    /**
     * Back button, wired to this method in the view binding.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
