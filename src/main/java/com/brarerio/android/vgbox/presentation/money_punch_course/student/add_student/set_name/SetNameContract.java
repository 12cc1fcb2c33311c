/*
 * Couples SetNameActivity and SetNamePresenter: the presenter runs one duplicate-student lookup
 * and answers through onSuccess with the matches or onFail with a message.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name;

import com.brarerio.android.vgbox.bean.StudentListBean;

import java.util.List;

public class SetNameContract {


    public interface View {

        void onSuccess(List<StudentListBean.DataBean> studentList);

        void onFail(String message);
    }

    public interface Presenter {

        void getRepeatStudent(String name, String studentPhone, String phoneIdentity);

    }
}
