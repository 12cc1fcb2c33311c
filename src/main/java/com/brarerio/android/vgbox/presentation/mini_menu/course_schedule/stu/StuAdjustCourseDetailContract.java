/*
 * Defines the view and presenter pair for the student course adjustment detail screen, where the
 * view supplies the four request values its presenter reads.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseDetailPresenter;
import com.common.android.applib.base.BaseDetailView;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;

public interface StuAdjustCourseDetailContract {

    interface StuAdjustCourseDetailView extends BaseDetailView<StuAdjustCourseDetailPresenter,
            StuLeaveInfoDetailAndOrgAdjustCourseDetailBean> {
        String getStudentId();
        String getFlag();
        String getLId();
        String getOrgId();
    }
    /**
     * Adds nothing of its own; getDetailInfo comes from BaseDetailPresenter.
     */
    interface StuAdjustCourseDetailPresenter extends BaseDetailPresenter {
    }
}
