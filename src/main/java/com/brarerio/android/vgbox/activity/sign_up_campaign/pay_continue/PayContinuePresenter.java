/*
 * Runs the capacity check before payment for PayContinueActivity. It calls onProgressShow, asks
 * CheckBillBiz, and on either answer calls onProgressDismiss before forwarding the result to the
 * view.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue;

public class PayContinuePresenter {

    private PayContinueContact.IPayContinueView iPayContinueView;

    private CheckBillBiz checkBillBiz;

    public PayContinuePresenter(PayContinueContact.IPayContinueView iPayContinueView) {
        this.iPayContinueView = iPayContinueView;
        checkBillBiz = new CheckBillBiz();
    }

    /** Check isFull **/
    public void checkIsFull(String newsId) {
        iPayContinueView.onProgressShow();
        // In both branches the dismiss call comes first, so the progress state is settled before
        // the view reacts to the outcome.
        checkBillBiz.doGetSignUpNum(newsId, new PayContinueContact.GetSignUpNumCallBack() {

            @Override
            public void onGetSignUpNumFailed(String err) {
                iPayContinueView.onProgressDismiss();
                iPayContinueView.onGetSignUpNumFailed(err);
            }

            @Override
            public void onGetSignUpNumSuccess() {
                iPayContinueView.onProgressDismiss();
                iPayContinueView.onGetSignUpNumSuccess();
            }

        });
    }
}
