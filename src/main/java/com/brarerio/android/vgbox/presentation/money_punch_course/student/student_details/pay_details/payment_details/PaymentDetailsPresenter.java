/*
 * Fetches a student's payment details and revokes refunds through the money punch course model,
 * then reports back to the view. Each request is asynchronous. Both callbacks of each request
 * first check isViewFinished and drop the result if the screen is gone. A succeeded response then
 * goes to the view's success method, while a transport error or an unsuccessful response goes to
 * onFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PaymentDetailsPresenter implements PaymentDetailsContract.Presenter{

    private PaymentDetailsContract.View mView;
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private MoneyPunchCourseModel model;
    private Context context;

    public PaymentDetailsPresenter(Context context, PaymentDetailsContract.View mView){
        this.context=context;
        this.mView=mView;
        this.model=new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getData(String stdId, String type) {

        Map<String,String> params=new HashMap<>();
        params.put("stdid",stdId);
        // type goes through StringUtils.handleString before it is sent, while stdId is put in as
        // given.
        params.put("type", StringUtils.handleString(type));

        model.findPaymentDetails(params, new CommonCallback<PaymentBean.PaymentDetailsBean>() {
            @Override
            public void onError(String err) {

                if (mView.isViewFinished()){
                    return;
                }

                mView.onFail(err);

            }

            @Override
            public void onSuccess(PaymentBean.PaymentDetailsBean paymentDetailsBean) {

                if (mView.isViewFinished()){
                    return;
                }

                if (paymentDetailsBean.isSucceed()){
                    // The account balance arrives beside data rather than inside it, so it is
                    // copied onto data here; the view receives only data and reads the balance
                    // from it.
                    paymentDetailsBean.data.balance= paymentDetailsBean.sutdentAccount;
                    mView.onSuccess(paymentDetailsBean.data);
                }else {
                    // A response that arrives but is not marked succeeded goes through the same
                    // onFail path as a network error, using the server's errmsg.
                    mView.onFail(paymentDetailsBean.errmsg);
                }

            }
        });

    }

    @Override
    public void revokeRefund(String stdId) {
        // stdId is handed straight to the model, unlike getData, which builds a parameter map.
        model.revokeRefund(stdId, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.onFail(err);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (mView.isViewFinished()){
                    return;
                }
                if (responseData.isSucceed()) {
                    // Only the success flag is used; nothing from the response body reaches the
                    // view.
                    mView.revokeSuccess();
                } else {
                    mView.onFail(responseData.errmsg);
                }
            }
        });
    }
}
