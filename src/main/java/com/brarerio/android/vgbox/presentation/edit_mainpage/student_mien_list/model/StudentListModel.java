/*
 * Declares the student list operations: reorder, delete, add and update. Each takes its request
 * values plus a BaseCallback that receives either the server response or an error message; add and
 * update read every value from one ListBean.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface StudentListModel {
    void changeStudnetList(String orgid, String sid, BaseCallback<BaseResponseBean> baseCallback);

    void deleteStudent(String sid, String orgid, BaseCallback<BaseResponseBean> baseCallback);

    void addStudent(StudentListBean.ListBean listBean, BaseCallback<BaseResponseBean> baseCallback);

    void updateStudent(StudentListBean.ListBean listBean, BaseCallback<BaseResponseBean> baseCallback);
}
