/*
 * Defines the view and presenter roles for the today's-schedule screen. The view extends the
 * shared list-view contract and adds a load-more flag to noMoreData.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;

import java.util.List;

public class TodayCourseScheduleContract {

    public interface View extends BaseListView<Presenter, List<OrgCoursePlanListBean.ClassTableListBean>> {

        /**
         * true ends load-more with no further pages; false re-enables it.
         */
        void noMoreData(boolean isHasData);
    }

    public interface Presenter extends BaseListInterfacePresenter {

    }
}
