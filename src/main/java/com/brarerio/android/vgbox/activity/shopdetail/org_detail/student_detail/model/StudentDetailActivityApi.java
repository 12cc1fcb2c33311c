/*
 * Declares two Retrofit POST endpoints, one recording a like and one posting a comment. Each sends
 * all of its arguments as URL query parameters and returns a Call of the shared response bean.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.model;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface StudentDetailActivityApi {
    @POST("code/appletSaOrReRbiStudentlike")
    Call<BaseResponseBean> addStudentDetailLike(@Query("sid") String sId, @Query("wid") String wId, @Query("source") String source);

    @POST("code/appletSaveRbiStucomment")
    Call<BaseResponseBean> addTeacherDetailComment(@Query("sid") String sId, @Query("wid") String wId, @Query("content") String content, @Query("source") String source);

}
