/*
 * Gathers the query parameters for one package's details from the view, asks PaymentPkgBiz for
 * them, and passes the result or error back to the view. The constructor registers itself with the
 * view through setPresenter. The parameter map is reused across requests and cleared at the start
 * of each one. A loading indicator is shown before the request and hidden on either outcome.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程包逻辑
 */

public class PaymentPkgDetailPresenter implements PaymentPackageDetailContact.IPaymentPkgDetailPresenter {
    private PaymentPackageDetailContact.IPaymentPackageDetailView packageDetailView;
    private PaymentPackageContact.IPaymentPackageBiz iPaymentPackageBiz;
    private Map<String,String> params;
    public PaymentPkgDetailPresenter(PaymentPackageDetailContact.IPaymentPackageDetailView packageDetailView) {
        this.packageDetailView = packageDetailView;
        packageDetailView.setPresenter(this);
        iPaymentPackageBiz = new PaymentPkgBiz();
        params = new HashMap<>();
    }


    @Override
    public void getPaymentPkgDetail() {
        // Clearing first keeps an earlier call's keys out of the new request when the view's value
        // has since become empty. PaymentPkgBiz also adds authId into this same map.
        params.clear();
        if(!StringUtils.isEmptyString(packageDetailView.getCilid())){
            params.put("cilid",packageDetailView.getCilid());
        }
        if(!StringUtils.isEmptyString(packageDetailView.getClaname())){
            params.put("claname",packageDetailView.getClaname());
        }
        if(!StringUtils.isEmptyString(packageDetailView.getStdid())){
            params.put("stdid",packageDetailView.getStdid());
        }
        // stid is the only required value: without it the view gets "数据异常" and no request is sent.
        // The other fields are simply left out when empty.
        if(!StringUtils.isEmptyString(packageDetailView.getStid())){
            params.put("stid",packageDetailView.getStid());
        }else{
            packageDetailView.onError("数据异常");
            return;
        }
        if(!StringUtils.isEmptyString(packageDetailView.getPaymentid())){
            params.put("paymentid",packageDetailView.getPaymentid());
        }
        packageDetailView.showLoading(true);
        iPaymentPackageBiz.getCourseDetail(params, new CommonCallback<PaymentPkgDetailResponse>() {
            @Override
            public void onError(String error) {
                packageDetailView.showLoading(false);
                packageDetailView.onError(error);
            }

            @Override
            public void onSuccess(PaymentPkgDetailResponse data) {
                // On success the data is delivered before loading is hidden, while on error
                // loading is hidden first.
                packageDetailView.onSuccess(data);
                packageDetailView.showLoading(false);
            }
        });
    }

}
