/*
 * Adds, edits or deletes a teacher entry under exempt/ using Retrofit Calls; the same form post
 * handles both adding and editing.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface EditorAddTeacherApi {
    /**
     * Every argument maps to a form field, and Retrofit leaves out any field whose value is null,
     * so the caller decides which fields are sent. Parameter names differ from field names in
     * places; for example, logoUrls goes out as picurl.
     */
    @FormUrlEncoded
    @POST("exempt/appAddOrEditTeacher")
    Call<BaseResponseBean> addTeacher(@Field("rbiid") String rbiid, @Field("rteaid") String rteaid, @Field("tname") String name,
                                      @Field("logourl") String url, @Field("rbilogosurl") String rbilogosurl,
                                      @Field("introduction") String introduction, @Field("position") String position,
                                      @Field("certificate") String certificate, @Field("type") String type, @Field("authId") String authId,
                                      @Field("picurl") String logoUrls, @Field("picsurl") String albumUrls,
                                      @Field("video") String video, @Field("picviddesc") String picviddesc);

    /**
     * Deletion sends rteaid, rbiid and authId in the URL query string, not in a form body.
     */
    @POST("exempt/appDelTeacher")
    Call<BaseResponseBean> deleteTeacher(@Query("rteaid") String rteaid, @Query("rbiid") String rbiid, @Query("authId") String authId);
}
