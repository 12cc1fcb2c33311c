/*
 * Contract between a leave-detail view and its presenter. The view supplies the identifiers the
 * presenter needs (getLId, getFlag, getOrgId, getStudentId). The presenter's doCancelLeaveApply
 * reports its outcome back through cancelSuccess or cancelFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule;

import com.common.android.applib.base.BaseDetailPresenter;
import com.common.android.applib.base.BaseDetailView;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;

public interface CommonCourseScheduleContract {
    interface GetLeaveInfoDetailView
            extends BaseDetailView<GetLeaveInfoDetailPresenter, StuLeaveInfoDetailAndOrgAdjustCourseDetailBean> {
        String getLId();

        String getFlag();

        String getOrgId();

        String getStudentId();

        void cancelSuccess();

        /**
         * Receives the error message text when cancelling fails.
         */
        void cancelFail(String errmsg);
    }

    interface GetLeaveInfoDetailPresenter extends BaseDetailPresenter {
        void doCancelLeaveApply();
    }
}
