/*
 * Pairs the create-class view callbacks with the presenter requests. The presenter pulls form data
 * through getCommitBean and reports back through onSuccess, onError or onGetClassDetailSuccess.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import com.brarerio.android.vgbox.bean.ClassDetailBean;

public class CreateClassContract {
    public interface View{
        void onSuccess(String claid);

        /**
         * @param error 错误信息
         */
        void onError(String error);

        void onGetClassDetailSuccess(ClassDetailBean.DataBean data);

        CreateClassCommitBean getCommitBean();
    }

    public interface Presenter{
        void copyClass(String allSystids);
        void createClass();

        void getClassDetail(String classId);
    }
}
