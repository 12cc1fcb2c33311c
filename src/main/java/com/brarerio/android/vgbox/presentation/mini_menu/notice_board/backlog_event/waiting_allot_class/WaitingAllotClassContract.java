/*
 * Declares the view and presenter interfaces for the waiting-allot-class screen. The presenter
 * loads paged student lists, loads candidate classes for a student count, and submits an
 * assignment. Each result comes back through paired success and failure callbacks on the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_allot_class;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;

import java.util.List;

public class WaitingAllotClassContract {

    public interface View extends BaseListView<Presenter, List<NoticeBoardBacklogDetailsBean.DataBean>> {
        /**
         * The presenter passes true once the reported current page reaches the total page count.
         */
        void noMoreData(boolean noMore);

        void onSuccessClassList(List<ClassInfoBean.DataBean> dataBeanList);

        void onFailClassList(String msg);

        void onSuccessAllot();

        void onFailAllot(String msg);
    }

    public interface Presenter {
        void getClassList(String studentCount);

        void getDataList(boolean isFirstPager);

        void stuAllotClass(String stuIds,String phone,String claId);
    }

}
