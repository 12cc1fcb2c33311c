/*
 * Declares the refund confirm screen's roles: the view supplies commit data and receives the
 * result, and the presenter submits.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

public class RefundConfirmContract {

    public interface View {
        /**
         * Called by the presenter at submit time, so it should return the form's current values.
         */
        RefundCommitBean getCommitBean();

        void onSuccess();

        /**
         * Receives either a transport error message or the server's errmsg.
         */
        void onFail(String errmsg);
    }

    public interface Presenter {
        void refund();
    }
}
