/*
 * Pairs an add-student view with its presenter: addStudent and updateStudent report results
 * through the view's success and failure callbacks. The view supplies form data through
 * getStuCommitBean and answers whether the face feature is used.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student;

public class AddStudentContract {

    public interface View {
        /**
         * 添加成功
         */
        void onAddSuccess();

        /**
         * 添加失败
         *
         * @param msg 错误消息
         */
        void onAddFail(String msg);

        /**
         * 编辑成功
         */
        void onUpdateSuccess();

        /**
         * 编辑失败
         *
         * @param msg 错误消息
         */
        void onUpdateFail(String msg);

        /**
         * 获得bean内容
         *
         * @return AddStudentCommitBean
         */
        AddStudentCommitBean getStuCommitBean();

        /**
         * 是否使用了人脸功能
         */
        boolean isFaceFunctionUsed();
    }

    public interface Presenter {

        /**
         * Takes no arguments; the only data source the View declares is getStuCommitBean.
         */
        void addStudent();

        void updateStudent(String orgId);
    }
}
