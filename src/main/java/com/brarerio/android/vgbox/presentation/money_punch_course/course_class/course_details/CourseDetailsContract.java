/*
 * Defines both sides of the course details screen: the presenter takes course ids and edits, and
 * reports each outcome back through a matching fail or success callback on the view.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import com.brarerio.android.vgbox.bean.NewCourseBean;

public class CourseDetailsContract {
    public interface View {
        void onFail(String errmsg);

        void onSuccess(NewCourseBean.DataBean data);

        void onDeleteFail(String errmsg);

        void onDeleteSuccess();

        void onOpenCloseFail(String errmsg);

        void onOpenCloseSuccess();

        void onUpdateFail(String errmsg);

        void onUpdateSuccess();

        /**
         * Read by the presenter when building an address update; a null or empty result makes it
         * send "03".
         */
        String getType();

    }

    public interface Presenter {
        //删除课程
        void deleteCourse(String courseId, String status);

        //获取课程信息
        void getCourseDetails(String courseId);

        //打开/关闭课程
        void openCloseCourse(String courseId, String status);

        //修改教室
        void updateAddress(String courseId, String classroomId, String classroom, NewCourseBean.DataBean dataBean);

        //修改老师
        void updateTeacher(String courseId, String tid, NewCourseBean.DataBean dataBean);

    }
}
