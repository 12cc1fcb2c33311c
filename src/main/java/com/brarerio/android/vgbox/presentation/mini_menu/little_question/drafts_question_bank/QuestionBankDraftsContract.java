/*
 * Pairs the drafts screen's presenter, which loads pages and deletes a draft by qbid, with a view
 * that extends BaseListView. The view adds delete results and a boolean no-more-data signal.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;

import java.util.List;

public class QuestionBankDraftsContract {

    public interface Presenter {

        void getListData(boolean isLoadMore);

        void deleteDraft(String qbId);
    }

    public interface View extends BaseListView<Presenter,List<LittleQuestionBankListBean.DataBean>> {


        void onSuccessDelete();//删除草稿箱成功

        void onFailDelete(String errmsg);//删除草稿箱失败

        void noMoreData(boolean noMore);//没有更多数据

    }
}
