/*
 * Callback-style contract for sending a like or a comment. The methods return void, so results
 * come back only through the BaseCallback passed as the last argument.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.model;

import com.brarerio.android.vgbox.base.BaseCallback;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface StudentDetailActivityModel {
    void addStudentDetailLike(String sId, String wId, String source, BaseCallback<BaseResponseBean> baseCallback);

    void addTeacherDetailComment(String sId, String wId, String content, String source, BaseCallback<BaseResponseBean> baseCallback);
}
