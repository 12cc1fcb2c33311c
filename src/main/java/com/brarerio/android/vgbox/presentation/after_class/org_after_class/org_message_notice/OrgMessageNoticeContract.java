/*
 * Pairs the notice-list presenter with its view. The presenter loads a page of notices, either
 * refreshing or continuing, and the view receives the list plus a flag saying whether more pages
 * remain.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;

import java.util.List;

public class OrgMessageNoticeContract {
    public interface Presenter {
        void getNoticeList(boolean isRefresh);
    }

    public interface View extends BaseListView<Presenter, List<AfterClassNoticeBean.DataBean>> {
        void noMoreData(boolean isNoMoreData);
    }

}
