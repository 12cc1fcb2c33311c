/*
 * Pairs each screen's view interface with its presenter interface: one pair for the attend-confirm
 * list and one for a single day's course plans. The list callbacks come from BaseListView, typed
 * by the presenter and the row list. The one-day view adds the date and time flag that its
 * presenter sends with each query.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;

import java.util.List;

public interface OrgAttendConfirmContract {

    interface GetAttendConfirmListView extends BaseListView<OrgAttendConfirmContract.GetAttendConfirmListPresenter, List<AttendConfirmBean.DataBean>> {

    }

    interface GetAttendConfirmListPresenter extends BaseListInterfacePresenter {

        /**
         * The fragment requests this just before its first list load.
         */
        void getAttendRecordCache();
    }

    interface GetOneDayCoursePlanListView extends BaseListView<GetOneDayCoursePlanListPresenter, List<OrgCoursePlanListBean.ClassTableListBean>> {

        /**
         * Returns the date string that the presenter sends as the query date.
         */
        String getExactdate();

        String getTimeFlag();
    }

    interface GetOneDayCoursePlanListPresenter extends BaseListInterfacePresenter{

    }
}
