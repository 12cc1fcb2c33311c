/*
 * Declares both sides of the student question bank screen: the requests the screen can make and
 * the callbacks it receives, with the list callbacks coming from BaseListView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;

import java.util.List;

public class LittleQuestionStuContract {
    public interface Presenter{
        /**
         * The activity passes true to get the next page and false to reload from the start.
         */
        void getDataList(String orclid,boolean loadmore);

        void getOrgList();
    }

    public interface View extends BaseListView<Presenter, List<LittleQuestionBankStuListBean.DataBean>>{

        void onSuccessOrgList(List<ExamSelectBean.DataBean> orgBeans);

        void onFailOrgList(String s);

        void noMoreData(boolean loadmore);
    }
}
