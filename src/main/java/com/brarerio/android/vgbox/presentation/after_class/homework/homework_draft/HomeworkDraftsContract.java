/*
 * Pairs the homework drafts list screen with its presenter: the view asks for pages of drafts and
 * for deletions by id, and the presenter answers with rows, the end-of-list flag and the delete
 * result.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_draft;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;

import java.util.List;

public class HomeworkDraftsContract {

    public interface Presenter {
        void getDraftsList(boolean loadMore);

        void deleteDraft(String id);
    }

    public interface View extends BaseListView<Presenter, List<HomeworkDraftsBean.DataBean>> {

        void noMoreData(boolean noMore);

        void onDeleteSuccess();

        void onDeleteFail(String error);
    }
}
