package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay;

import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;

/**
 * Contract between the pay screen and its presenter. The presenter pulls the form state through
 * getCommitBean, getClassIds and getTeacherId instead of taking it as arguments.
 */
public class StudentPayContract {
    public interface Presenter {

        /**
         * 提交请求
         *
         * @param stdId 学生id
         */
        void commitPay(String stdId);

        /**
         * 编辑提交请求
         *
         * @param stdId 学生id
         */
        void editPay(String stdId,String courseId);

        /**
         * 获取课程的收费模式
         *
         * @param courseId 课程id
         */
        void getChargePattern(String courseId);
    }

    /**
     * onPaySuccess and onPayFail serve both commitPay and editPay. The screen cannot tell the two
     * apart from these callbacks.
     */
    public interface View {

        /**
         * 收费模式请求成功
         *
         * @param data 请求结果
         */
        void onChargePatternSuccess(List<CourseModeBean> data);

        /**
         * 收费模式请求失败
         *
         * @param errMgs 错误信息
         */
        void onChargePatternFail(String errMgs);

        /**
         * 编辑数据
         *
         * @return data
         */
        AddStudentCommitBean.PayInfoData getCommitBean();

        /**
         * 班级id
         *
         * @return classids
         */
        String getClassIds();

        /**
         * 老师id
         *
         * @return teacher id
         */
        String getTeacherId();

        /**
         * 提交成功
         */
        void onPaySuccess();

        /**
         * 提交失败
         *
         * @param errMgs 错误信息
         */
        void onPayFail(String errMgs);
    }
}
