/*
 * Pairs the change-course presenter and view: the presenter pulls form data through getCommitBean
 * and reports results through the view callbacks.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;

public class ChangeCourseContract {

    public interface Presenter{
        /**
         * 提交调课数据
         */
        void changeCourse();

        /**
         * 获取课程收费模式
         */
        void getChargePattern(String courseId);
    }

    public interface View{

        void onSuccessChange();

        void onFail(String errmsg);

        void onChargePatternSuccess(List<CourseModeBean> list);

        void onFailChange(String err);

        /**
         * Called at the moment of submission, so the bean must reflect the form's current state.
         */
        ChangeCourseBean getCommitBean();
    }
}
