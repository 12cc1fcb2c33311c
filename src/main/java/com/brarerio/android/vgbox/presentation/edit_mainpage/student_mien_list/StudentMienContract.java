/*
 * Declares the presenter and view pair for the student list: the presenter saves the order and
 * deletes entries, and the view shows progress and messages and reacts to a finished delete.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

import java.util.List;

public interface StudentMienContract {
    interface Presenter{

        void changeStudentList(List<StudentListBean.ListBean> mRecordList, String mOrgids);

        void deleteStudent(String sid,String orgids);
    }

    interface View extends BaseView<Presenter>{
        void showHud();
        void dismissHud();
        void toastMsg(String msg);

        void deleteViewShow();

    }

}
