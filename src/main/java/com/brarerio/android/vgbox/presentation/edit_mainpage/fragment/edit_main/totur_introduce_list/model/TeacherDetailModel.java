/*
 * Declares the one model operation that submits a teacher record and reports the server's reply,
 * or an error message, through a BaseCallback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface TeacherDetailModel {

    void operateTeacher(EditTeacherListBean.ListBean teacherList, BaseCallback<BaseResponseBean> callback);

}
