/*
 * Defines the calls between the copy/move screen and its presenter: list loading with search and
 * paging, and the copy or move request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;

import java.util.List;

public class CopyMoveContract {
    public interface View extends BaseListView<Presenter, List<LittleQuestionBankListBean.DataBean>> {
        void onSuccessCopyMove(String type);
        void onFailCopyMove(String msg, String type);
        void noMoreData(boolean isShow);
    }

    public interface Presenter {
        /**
         * The activity passes true for load-more and false when the list should be replaced.
         */
        void getListData(String qbid, String key, boolean flag);
        /**
         * qbid may hold several comma-separated bank ids. type is the copy or move code.
         */
        void copyMove(String qid, String qbid, String type);
    }
}
