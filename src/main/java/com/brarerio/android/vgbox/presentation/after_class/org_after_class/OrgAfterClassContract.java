/*
 * Pairs the organisation's after-class screen with its presenter: the presenter loads after-class
 * lists by type, from the server or from cache, and homework lists for a class or teacher. It then
 * feeds the view rows, the new-notice and total counts, and the end-of-list flag.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.AfterClassListBean;

import java.util.List;

public class OrgAfterClassContract {

    public interface View extends BaseListView<Presenter, List<AfterClassListBean.DataBean>> {
        void noMoreData(boolean noMore);

        void setNewNoticeNum(int num);

        void setTotalNum(int num);

        /**
         * The class or teacher id sent with the homework lists, null when there is none.
         */
        String getUid();
    }

    public interface Presenter {
        void getAfterClassList(boolean isLoadMore, String type);

        void getAfterClassListCache(String type);

        void getClassHomeworkList(boolean isLoadMore);

        void getTeaHomeworkList(boolean isLoadMore);
    }
}
