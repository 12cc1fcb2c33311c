/*
 * Callback-based contract for posting a comment or a like. The implementation below reports each
 * outcome to the given BaseCallback instead of returning a value.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.model;

import com.brarerio.android.vgbox.base.BaseCallback;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface TeacherDetailActivityModel {


    void addTeacherDetailComment(String rteaid, String wid, String content, String source, BaseCallback<BaseResponseBean> callback);

    void addTeacherDetailLike(String rteaid, String wid, String source, BaseCallback<BaseResponseBean> callback);
}
