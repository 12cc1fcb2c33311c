/*
 * Pairs the view callbacks with the presenter requests for the question bank screen: presenter
 * calls answer through the success and failure methods of View, and list results arrive through
 * BaseListView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;

import java.util.List;

public class CommitQuestionContract {
    public interface View extends BaseListView<Presenter, List<LittleQuestionListBean.DataBean>> {
        /**
         * isTotal is true when the current page is the last one.
         */
        void noMoreData(boolean isTotal);
        void setDraftNum(int count);

        void onSuccessAdd();
        void onSuccessSave();
        void onFail(String errMsg);

        void onSuccessDeleteQB();
        void onFailDeleteQB(String errMsg);

        void onSuccessDeleteQuestion();
        void onFailDeleteQuestion(String errMsg);
    }

    public interface Presenter {
        void getQuestions(String qbId,boolean isToRefreshData);
        void updateQB(String qbId, String title, String status);
        void addQuestionBank(String title, String qbId, String isdraft);

        void deleteQB(String qbId);

        void deleteQuestion(String qbId, String id);
    }
}
