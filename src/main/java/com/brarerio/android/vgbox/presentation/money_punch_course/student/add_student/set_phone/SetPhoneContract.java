/*
 * Declares the presenter and view interfaces for the screen that enters a phone number when adding
 * a student's family member. The presenter sends requests, and the view receives separate failure
 * and success callbacks for each request.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone;

import com.brarerio.android.vgbox.bean.StudentListBean;

import java.util.List;

public class SetPhoneContract {
    /**
     * Calls that each start one asynchronous request.
     */
    public interface Presenter{
        void addFamilyCheckPhone(String phone);
        void addStudentFamily(String stname, String phone, String systid, String stid, String identity, String faceurl);
        void getRepeatStudent(String name, String phone, String relation);
    }

    /**
     * onFail and onSuccess serve the student lookup, and onFailAdd serves both the phone check and
     * the add.
     */
    public interface View{
        void onFail(String errmsg);
        void onFailAdd(String errmsg);
        void onSuccess(List<StudentListBean.DataBean> data);
        void onSuccessAdd();
        void onSuccessCheck(String flag);
    }
}
