package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog;

/**
 * Defines the two-way contract for submitting a comment: the presenter's comment call, answered by
 * the view's onSuccess or onFail.
 */
public class WriteMessageContract {

    public interface View {
        void onFail(String errorMsg);

        void onSuccess();
    }

    public interface Presenter {
        void comment(String qbId, String flId, String toUid, String toOrgId, String comment);
    }
}
