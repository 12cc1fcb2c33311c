/*
 * Declares two Retrofit POST calls that send every argument as a URL query parameter and return a
 * BaseResponseBean. One posts a comment text for a teacher, and the other posts a like.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.model;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface TeacherDetailActivityApi {

    /**
     * The content text travels in the query string, not in the request body; Retrofit leaves any
     * null argument out of the URL.
     */
    @POST("code/appletSaveRbiTeachcomment")
    Call<BaseResponseBean> addTeacherDetailComment(@Query("rteaid")String rteaid
                                              ,@Query("wid")String wid,@Query("content")String content
                                              ,@Query("source")String source);

    @POST("code/appletSaOrReRbiTeacherlike")
    Call<BaseResponseBean> addTeacherDetailLike(@Query("rteaid")String rteaid
            ,@Query("wid")String wid,@Query("source")String source);
}
