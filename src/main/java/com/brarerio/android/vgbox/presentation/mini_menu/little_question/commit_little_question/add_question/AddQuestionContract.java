/*
 * Ties the add-question screen to its presenter: the presenter pulls the form with getCommitBean
 * and reports an upload failure, a save failure or success.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question;

import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;

public class AddQuestionContract {

    public interface View {

        QuestionCommitBean getCommitBean();

        void onFailUploadImg(String errmsg);

        void onSuccess();

        void onFail(String errr);
    }

    public interface Presenter {

        /**
         * true updates an existing question by its id; false adds a new one.
         */
        void addQuestion(boolean editFlg);

    }
}
