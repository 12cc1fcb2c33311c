/*
 * Retrofit calls that remove, add, update and reorder student entries, each replying with a
 * BaseResponseBean wrapped in a Call that the caller must execute or enqueue. Removal and
 * reordering put their values in the query string, while the three save calls are form-encoded and
 * carry their values in the request body. Both add methods post to the same path, and the second
 * one just sends four more media fields.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface StudentListApi {

    //删除学生信息
    @POST("exempt/appRemoveRbistudent")
    Call<BaseResponseBean> deleteStudent(@Query("authId") String authId,
                                         @Query("sid") String sid,
                                         @Query("orgid") String orgid);

    //新增学生信息
    @FormUrlEncoded
    @POST("exempt/appSaveRbistudent")
    Call<BaseResponseBean> addStudent(@Field("authId") String authId,
                                      @Field("rbiid") String rbiid,
                                      @Field("orgid") String orgid,
                                      @Field("name") String name,
                                      @Field("logourl") String logourl,
                                      @Field("logosurl") String logosurl,
                                      @Field("birthday") String birthday,
                                      @Field("duration") String duration,
                                      @Field("introduction") String introduction);

    //新增学生，带有视频图片
    @FormUrlEncoded
    @POST("exempt/appSaveRbistudent")
    Call<BaseResponseBean> addStudentWithPics(@Field("authId") String authId,
                                              @Field("rbiid") String rbiid,
                                              @Field("orgid") String orgid,
                                              @Field("name") String name,
                                              @Field("logourl") String logourl,
                                              @Field("logosurl") String logosurl,
                                              @Field("birthday") String birthday,
                                              @Field("duration") String duration,
                                              @Field("introduction") String introduction,
                                              @Field("picurl") String picurl,
                                              @Field("picsurl") String picsurl,
                                              @Field("video") String video,
                                              @Field("picviddesc") String picviddesc);

    @FormUrlEncoded
    @POST("exempt/appUpdateRbistudent")
    Call<BaseResponseBean> updateStudentInfo(@Field("authId") String authId,
                                             @Field("sid") String sid,
                                             @Field("orgid") String orgid,
                                             @Field("name") String name,
                                             @Field("logourl") String logourl,
                                             @Field("logosurl") String logosurl,
                                             @Field("duration") String duration,
                                             @Field("birthday") String birthday,
                                             @Field("introduction") String introduction,
                                             @Field("picurl") String picurl,
                                             @Field("picsurl") String picsurl,
                                             @Field("video") String video,
                                             @Field("picviddesc") String picviddesc);

    /**
     * sids is a single string, so the caller must join several ids into it before the call; authId
     * and orgid are sent next to it as query parameters.
     */
    @POST("exempt/appUpdateRbistudentSort")
    Call<BaseResponseBean> changeStudentList(@Query("authId") String authId,
                                             @Query("sids") String sids,
                                             @Query("orgid") String orgid);
}
