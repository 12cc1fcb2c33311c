/*
 * Declares the view and presenter pair for the notice list. The view adds a last-page signal to
 * the base list view, and the presenter has one call that fetches either a fresh first page or the
 * next page.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;

import java.util.List;

public class ClassImageNoticeContract {
    public interface View extends BaseListView<Presenter, List<OrgClassImageNoticeBean.DataBean>> {
        void noMoreData(boolean isLastPage);
    }

    public interface Presenter {
        void getNoticeList(boolean isLoadMore);
    }
}
