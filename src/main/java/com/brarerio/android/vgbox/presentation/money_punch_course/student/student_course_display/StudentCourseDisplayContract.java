/*
 * Ties the course display screen to its presenter. mView holds the callbacks the activity
 * implements for load results and course actions; Presenter holds the requests the activity makes.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;

import java.util.List;

public class StudentCourseDisplayContract {
    /**
     * Menu levels compared with operationLevel in popMenu: each higher level adds more actions.
     */
    static final int TYPE_FIRST = 0;//一级
    static final int TYPE_SECOND = 1;//二级
    static final int TYPE_THIRD = 2;//三级

    static final int MODE_FIRST = 0;//一级
    static final int MODE_SECOND = 1;//二级
    static final int MODE_THIRD = 2;//三级

    /**
     * List loading and failure come from BaseListView; the extra callbacks report each course
     * action's outcome.
     */
    public interface mView extends BaseListView<Presenter, StudentCourseDisplayBean> {

        void onSuccessFinish();

        void onSuccessOnReading();

        void onSuccessClass(List<OnReadingClassBean.DataBean> data);

        void onSuccessStop();

        void onSuccessResume();

        void onFail(String message);

        @Override
        void noData();
    }

    /**
     * Each action request takes the comma-joined student ids and a payment id.
     */
    public interface Presenter {

        // 课程详情
        void getStudentCourseDetails(String authId, String systemId, String stids, String paymentid, String role);

        //结课click
        void finishCourse(String stids, String paymentid);

        //停课click
        void stopCourse(String stids, String paymentid, String content);

        /**
         * Takes only the student ids, with no payment id.
         */
        void onReadingCourse(String stids);

        //转课click
        void findClassOnReading(String stids, String paymentid);


        /**
         * Note the argument order, payment id before student ids, which is the reverse of
         * stopCourse.
         */
        void resumeCourse(String paymentid, String stids, String content);
    }

}
