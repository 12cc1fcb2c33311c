/*
 * Defines the two sides of the payment-details screen: the presenter loads data or revokes a
 * refund by student id, and the view receives the data, an error message or the revoke
 * confirmation.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details;

import com.brarerio.android.vgbox.bean.PaymentBean;

public class PaymentDetailsContract {

    public interface Presenter{
        void getData(String stdId,String type);
        void revokeRefund(String stdId);//撤销退费
    }

    public interface View{
        void onSuccess(PaymentBean.PaymentDetailsBean.DataBean data);
        void onFail(String msg);
        boolean isViewFinished();
        void revokeSuccess();//撤销退费 成功回调
    }
}
