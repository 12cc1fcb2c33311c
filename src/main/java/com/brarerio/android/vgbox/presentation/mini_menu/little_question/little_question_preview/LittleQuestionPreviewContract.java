/*
 * Declares the two sides of the preview screen: Presenter sends the add or edit request, and View
 * receives the outcome.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_preview;

public class LittleQuestionPreviewContract {

    public interface Presenter {
        void commitQB(String qbid, String title, String isdraft);
        void addQuestionBank(String title, String qbid);
    }

    public interface View {
        void onFail(String message);
        void onSuccess();
    }
}
