/*
 * Pairs the course-plan list screen with its presenter. The presenter fetches a page of plans for
 * a user, optionally narrowed by two ids. The view receives list results plus a flag telling it
 * whether more pages remain.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.StudentDataBean;

import java.util.List;

public class HistoryCourseSchedulingContract {
    public interface View extends BaseListView<Presenter, List<StudentDataBean.StudentCoursePlanBean.DataBean>> {
        void isNoMoreData(boolean isNoMoreData);
    }

    public interface Presenter {
        void getCoursePlan(boolean isLoadMore, String userid, String orgId, String classId);
    }
}
