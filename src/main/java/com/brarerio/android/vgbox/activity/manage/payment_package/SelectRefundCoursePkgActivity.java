/*
 * Shows a student's course packages and returns the one chosen when the user leaves. initData
 * reads the student id and name and builds the presenter. initView and initRecyclerView then use
 * those values. Every onResume reloads the list into the shared list and refreshes the hint.
 * Leaving by the back key or iv_finish goes through onBackPressed, which puts the adapter's
 * selected item into the activity result.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectRefundCoursePkgActivity extends BaseActivity implements PaymentPackageContact.IPaymentPackageView, PaymentPackageContact.GetPaymentPkgCallback {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_select_refund_course)
    RecyclerView mRvSelectRefundCourse;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private SelectRefundCoursePkgAdapter selectRefundCoursePkgAdapter;
    private String stid;
    /**
     * Created once in initData and only cleared and refilled after that; onBackPressed reads it by
     * the adapter's selected index.
     */
    private List<StuCoursePkgResponse.CoursePkgBean> mCoursePkgList;
    private PaymentPkgPresenter paymentPkgPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_refund_course);
        ButterKnife.bind(this);

        // initData must come first: initView needs stName, and initRecyclerView needs the list.
        initData();

        initView();

        initRecyclerView();

    }

    private String stName;
    private void initView(){
        mTvTitle.setText("缴费记录/缴费包(" + stName + ")");
    }

    private void initData(){
        mCoursePkgList = new ArrayList<>();
        stid = getIntent().getStringExtra("arg_stid");
        stName = getIntent().getStringExtra("arg_stname");
        paymentPkgPresenter = new PaymentPkgPresenter(this);
    }

    private void initRecyclerView(){
        // The adapter shares mCoursePkgList. Results are written into that same list and a fresh
        // adapter is set on it, so replacing the field would detach the adapter.
        selectRefundCoursePkgAdapter = new SelectRefundCoursePkgAdapter(this,mCoursePkgList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSelectRefundCourse.setLayoutManager(layoutManager);
        mRvSelectRefundCourse.setAdapter(selectRefundCoursePkgAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, so the list is refetched
        // each time. The second argument is null, and this activity receives the result.
        paymentPkgPresenter.getStuPaymentPackagesList(stid, null, this);
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Needs both a selection of 0 or more and a non-empty list for RESULT_OK. For example,
        // selection 1 with 3 items returns the item at index 1 under "arg_stu_course_pkg". With a
        // null adapter, no result is set here.
        if(selectRefundCoursePkgAdapter != null){
            int mSelectPos = selectRefundCoursePkgAdapter.getSelectPos();
            if(mSelectPos >= 0 && mCoursePkgList != null && mCoursePkgList.size() > 0){
                Intent intent = new Intent();
                intent.putExtra("arg_stu_course_pkg",mCoursePkgList.get(mSelectPos));
                setResult(RESULT_OK,intent);
            }else{
                setResult(RESULT_CANCELED);
            }
        }
        // Comes after setResult so the result is in place before the activity finishes.
        super.onBackPressed();
    }

    public String getStid() {
        return stid;
    }

    /**
     * No single course is picked on this screen, so no course id is given.
     */
    @Override
    public String getcilid() {
        return null;
    }

    @Override
    public void onProgressShow() {
        // Skipped while finishing or before the view is bound.
        if(!isFinishing() && mLlRefresh != null){
            mLlRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressDismiss() {
        if(!isFinishing() && mLlRefresh != null){
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPaymentPkgSuccess(List<StuCoursePkgResponse.CoursePkgBean> scoreList, List<StuCoursePkgResponse.CoursePkgBean> badreasonList) {
        // A null response keeps the items already shown. The hint still reports the new
        // response's count.
        if(scoreList != null){
            mCoursePkgList.clear();
            mCoursePkgList.addAll(scoreList);
            selectRefundCoursePkgAdapter = new SelectRefundCoursePkgAdapter(this,mCoursePkgList);
            mRvSelectRefundCourse.setAdapter(selectRefundCoursePkgAdapter);
        }
        // For example, 3 packages show 3 in the hint, and a null list shows 0.
        mTvHint.setText("目前共有" + (scoreList != null ? scoreList.size() : "0") + "套课程包，请选择");
    }

    @Override
    public void onGetPaymentPkgFailure(String errMessage) {
        // The concatenation turns the message into a string, so a null message shows as "null".
        ToastUtil.toastCenter(this, ""+errMessage);
    }
}
