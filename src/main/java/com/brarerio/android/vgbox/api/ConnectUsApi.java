/*
 * Retrofit endpoints for the contact-us settings: updating an organisation's address and contact
 * details, listing its brand applications, and saving contact information per brand. They return
 * plain Retrofit Calls, which the caller runs with execute or enqueue. Each Call object can run
 * only once unless it is cloned.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ConnectOrgBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

//联系我们 新api 接口
public interface ConnectUsApi {


    /**
     * Form encoded, so all eleven fields travel in the request body and not the URL. rbiid is a
     * String here, while the two query-based calls below take it as an int, which Retrofit writes
     * out as decimal text.
     */
    @FormUrlEncoded
    @POST("exempt/appUpdateSalesOrganization")
    Call<BaseResponseBean> editOrgInfoNew(@Field("orgid") String orgid, @Field("rbiid") String rbiid, @Field("rbiprovince") String rbiprovince, @Field("rbicity") String rbicity,
                                          @Field("rbidistrict") String rbidistrict, @Field("rbigps") String rbigps, @Field("rbiphone") String rbiphone, @Field("qqid") String qqid,
                                          @Field("wsid") String wsid, @Field("wechat") String wechat, @Field("authId") String authId);

    //查询【联系我们】多品牌申请列表
    @POST("exempt/appMapListAppletorg")
    Call<ConnectOrgBean> connectUsManyOrgs(@Query("authId") String authId, @Query("rbiid") int rbiid);

    //【联系我们】多品牌联系信息
    @POST("exempt/appMapSaveOrUpdateApplet")
    Call<BaseResponseBean> saveConnectCompanyInfo(@Query("authId") String authId, @Query("appid") String appid, @Query("orgid") String orgid,
                                                  @Query("rbiid") int rbiid, @Query("province") String province, @Query("city") String city,
                                                  @Query("district") String district, @Query("address") String address, @Query("gps") String gps,
                                                  @Query("contphone") String contphone, @Query("wxid") String wxid, @Query("qqid") String qqid,
                                                  @Query("wechat") String wechat);





}
