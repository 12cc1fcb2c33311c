/*
 * Pairs the list screen's view callbacks, which add a last-page signal to the shared list view,
 * with a presenter that fetches banks by title and page mode.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;

import java.util.List;

public class LittleQuestionContract {

    public interface View extends BaseListView<Presenter, List<LittleQuestionBankListBean.DataBean>> {

        void noMoreData(boolean haveData);
    }

    public interface Presenter{
        void getQuestionBankList(String title,boolean isLoadMore);
    }
}
