/*
 * Defines the two sides of loading a class's students: the presenter request, and view callbacks
 * for a non-empty list, an error message, or an empty result.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;

import java.util.List;

public class ClassStudentListContract {
    public interface View {

        void getListSuccess(List<StudentListSendOjectBean.DataBean> dataBeans);

        void getListFail(String errMsg);

        void noData();
    }

    public interface Presenter {

        void getClassStuList(String id, String fromType);
    }
}
