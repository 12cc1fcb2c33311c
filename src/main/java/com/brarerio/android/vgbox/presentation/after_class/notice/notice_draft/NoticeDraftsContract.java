/*
 * Declares both sides of the drafts screen. The presenter loads draft pages and deletes drafts.
 * The view, on top of the BaseListView callbacks, receives the last-page flag and the delete
 * outcome.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NotificationBean;

import java.util.List;

public class NoticeDraftsContract {

    public interface Presenter {
        /**
         * 获取草稿列表
         *
         * @param loadMore
         */
        void getDraftsList(boolean loadMore);

        /**
         * 删除草稿
         *
         * @param id
         */
        void deleteDraft(String id);
    }

    public interface View extends BaseListView<NoticeDraftsContract.Presenter, List<NotificationBean.DataBean>> {

        /**
         * true when the page just loaded is the last one; false allows further load-more.
         */
        void noMoreData(boolean noMore);

        /**
         * 删除草稿箱成功
         */
        void onDeleteSuccess();

        /**
         * 删除草稿箱失败
         *
         * @param error
         */
        void onDeleteFail(String error);
    }
}
