/*
 * Drives the post-payment group-course detail screen by sending two asynchronous requests through
 * model classes and passing the results to the view. The constructor hands itself to the view via
 * setPresenter. Both public methods then read their parameters from the view, show the loading
 * indicator and share one isLoading flag, so while either request is running a further call to
 * either method returns without sending anything. Each callback returns early if the view has
 * finished. Otherwise it hides the indicator, clears the flag and maps the response's isSucceed
 * result to the view's success or fail callback.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.GetLatestRegistrationNumModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetPaySuccessCollageCourseDetaiModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明: 支付成功后C端拼课详情的p层
 */

public class PaySuccessCollageCourseDetailPresenter implements PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailPresenter {

    private PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailView mDetailView;

    private String TAG = PaySuccessCollageCourseDetailPresenter.class.getSimpleName();

    /**
     * Shared by both requests. It is set before a request starts and cleared on every path that
     * reaches the view, including the local validation failures.
     */
    private boolean isLoading;

    public PaySuccessCollageCourseDetailPresenter(PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailView detailView) {
        this.mDetailView = detailView;
        mDetailView.setPresenter(this);
    }

    @Override
    public void getLatestRegistrationNum() {
        // Shown before the busy check, so a call dropped by the guard still shows the indicator;
        // the running request's callback hides it.
        mDetailView.showLoading(true);
        if (isLoading) {
            return;
        }
        isLoading = true;
        final Map<String, String> map = new HashMap<>();
        // paytype is optional and is simply left out of the map when empty.
        if(!TextUtils.isEmpty(mDetailView.getPaymentType())){
            map.put("paytype", mDetailView.getPaymentType());
        }
        map.put("businessType","04");
        map.put("tradplattype","yqxds");
        map.put("authId", UserRepository.getInstance().getAuthId());
        // billno and billid are both required. If either is empty the request is never sent: the
        // flag is reset and the view gets the fail callback with the fixed message 支付失败.
        if (!TextUtils.isEmpty(mDetailView.getOrderNo())) {
            map.put("billno", mDetailView.getOrderNo());
        } else {
            Debug.log(TAG, "billno=null");
            mDetailView.showLoading(false);
            isLoading = false;
            mDetailView.getLatestRegistrationNumFail("支付失败");
            return;
        }
        if (!StringUtils.isEmptyString(mDetailView.getBillId())) {
            map.put("billid", mDetailView.getBillId());
        } else {
            Debug.log(TAG, "billid=null");
            mDetailView.showLoading(false);
            isLoading = false;
            mDetailView.getLatestRegistrationNumFail("支付失败");
            return;
        }
        new GetLatestRegistrationNumModelImpl().getLatestRegistrationNum(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (mDetailView.isViewFinished()) {
                    return;
                }
                mDetailView.showLoading(false);
                isLoading = false;
                mDetailView.getLatestRegistrationNumFail(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (mDetailView.isViewFinished()) {
                    return;
                }
                mDetailView.showLoading(false);
                isLoading = false;
                // A delivered response can still report failure; isSucceed separates the two
                // cases, and on failure its errmsg is passed to the view.
                if(bean.isSucceed()){
                    mDetailView.getLatestRegistrationNumSuccess();
                }else{
                    mDetailView.getLatestRegistrationNumFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getPaySuccessCollageCourseDetail() {
        mDetailView.showLoading(true);
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Unlike the registration request, authId, arId and gid are passed on without any local
        // emptiness check.
        new GetPaySuccessCollageCourseDetaiModelImpl().getCollageCourseDetail(UserRepository.getInstance().getAuthId(), mDetailView.getArId(), mDetailView.getGid(), new CommonCallback<PaySuccessCollageCourseDetailBean>() {
            @Override
            public void onError(String msg) {
                if (mDetailView.isViewFinished()) {
                    return;
                }
                mDetailView.showLoading(false);
                isLoading = false;
                mDetailView.getDetailFail(msg);
            }

            @Override
            public void onSuccess(PaySuccessCollageCourseDetailBean bean) {
                if (mDetailView.isViewFinished()) {
                    return;
                }
                mDetailView.showLoading(false);
                isLoading = false;
                if(bean.isSucceed()){
                    mDetailView.getDetailSuccess(bean);
                }else{
                    mDetailView.getDetailFail(bean.errmsg);
                }
            }
        });
    }

}
