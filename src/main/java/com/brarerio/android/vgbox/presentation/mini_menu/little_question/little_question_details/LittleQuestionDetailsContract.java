/*
 * Declares both sides of the question-details screen: the presenter loads a question bank, deletes
 * it and records a visit, all by id, and the view receives the outcomes of the load and the
 * delete.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;

public class LittleQuestionDetailsContract {

    public interface View {

        void onSuccess(LittleQuestionDetailsBean.DataBean data);

        void onFail(String msg);

        void onSuccessDelete();

        void onFailDelete(String msg);
    }

    public interface Presenter {

        void getQBDetails(String qbid);

        void deleteQB(String qbid);

        void userClickQuestionBank(String qbid);
    }
}
