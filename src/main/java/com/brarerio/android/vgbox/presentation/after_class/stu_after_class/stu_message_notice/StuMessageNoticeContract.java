package com.brarerio.android.vgbox.presentation.after_class.stu_after_class.stu_message_notice;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;

import java.util.List;

/**
 * The student's paged notice list; noMoreData tells the view whether the last page has been reached.
 */
public class StuMessageNoticeContract {
    public interface Presenter {
        void getNoticeList(boolean isRefresh);
    }

    public interface View extends BaseListView<Presenter, List<AfterClassNoticeBean.DataBean>> {
        void noMoreData(boolean isNoMoreData);
    }
}
