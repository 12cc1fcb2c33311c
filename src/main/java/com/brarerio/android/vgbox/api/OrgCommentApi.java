/*
 * Retrofit Call endpoints for comments and likes on an organisation. Posting and replying send
 * form fields, while deleting, liking and unliking send GET query strings. Each Call decodes into
 * BaseResponseBean, runs only when executed or enqueued, and can run once. The paths sit under
 * either a code/ or an exempt/ prefix.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface OrgCommentApi {

    /**
     * 前台用户发表评论
     * @param authId     授权码
     * @param deviceId   设备id
     * @param rbiid      机构id
     * @param content    评论内容
     * @return
     */
    @POST("code/appSaveOrgcomment")
    @FormUrlEncoded
    Call<BaseResponseBean> addOrgComment(@Field("authId") String authId,
                                                           @Field("deviceid") String deviceId,
                                                           @Field("rbiid") String rbiid,
                                                           @Field("content") String content);

    /**
     * 机构回复评论
     * @param authId     授权码
     * @param tocoid     评论id
     * @param rbiid      机构id
     * @param touid      用户id
     * @return
     */
    @POST("exempt/appReplyOrgcomment")
    @FormUrlEncoded
    Call<BaseResponseBean> addReplyOrgComment(@Field("authId")String authId,
                                              @Field("tocoid")String tocoid,
                                              @Field("rbiid")String rbiid,
                                              @Field("touid")String touid,
                                              @Field("content")String content);

    /**
     * 删除评论
     */
    @GET("exempt/appRemoveOrgcommentByCoid")
    Call<BaseResponseBean> deleteOrgComment(@Query("authId")String authId,
                                            @Query("coid")String coid,
                                            @Query("rbiid")String rbiid);

    /**
     * 给机构点赞
     */
    @GET("code/appSaveOrgLike")
    Call<BaseResponseBean> addOrgLike(@Query("authId")String authId,
                                      @Query("deviceid")String deviceid,
                                      @Query("rbiid")String rbiid,
                                      @Query("likecnt")String likecnt);

    /**
     * 给评论点赞
     * @param authId
     * @param deviceid
     * @param coid
     * @return
     */
    @GET("code/appSaveCommentLike")
    Call<BaseResponseBean> addCommentLike(@Query("authId")String authId,
                                          @Query("deviceid")String deviceid,
                                          @Query("coid")String coid);

    /**
     * 取消评论点赞
     * @param authId
     * @param deviceId
     * @param coid
     * @return
     */
    @GET("exempt/appMapRemoveOrgLike")
    Call<BaseResponseBean> deleteCommentLike(@Query("authId")String authId,
                                             @Query("deviceid")String deviceId,
                                             @Query("coid")String coid);
}
