/*
 * Declares the two sides of the student-info screen: the View receives results for loading details
 * and for deleting a student or family member, and the Presenter issues those requests.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import com.brarerio.android.vgbox.bean.StudentInfoBean;

import java.util.List;

public class StudentInfoContract {

    public interface View {

        /**
         * The presenter checks this before delivering getStudentInfo results, and skips them when
         * it returns true.
         */
        boolean isViewFinished();

        void onSuccessInfo(StudentInfoBean.StuInfoBean stuInfoBean);

        /**
         * The presenter passes the student's own phone from stuInfo with the family list.
         */
        void onSuccessFamily(List<StudentInfoBean.FalistBean> falistBeanList, String studentPhone);

        void onFail(String msg);

        void onSuccessDeleteFamily();

        void onFailDeleteFamily(String msg);

        void onSuccessDeleteStudent();

        void onFailDeleteStudent(String msg);
    }

    public interface Presenter {

        // 删除学员
        void deleteStudent(String systid,String stid);

        // 删除在读的学员数据
        void removeStuFromClass(String claid,String stids);

        // 删除学员家长
        void deleteStudentFamily(String comefrom, String systid, String stid, String delphone, String deluid);

        void getStudentInfo(String comefrom, String systid, String stid);
    }

}
