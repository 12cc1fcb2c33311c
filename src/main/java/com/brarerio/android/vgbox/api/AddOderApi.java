/*
 * Declares a single form-encoded POST to the code/appOrganizationReservation path. It sends ten
 * named form fields in the request body and returns a Retrofit Call whose response is parsed as
 * BaseResponseBean.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Nothing is sent until the returned Call is executed or enqueued, and one Call runs only once
 * unless it is cloned. A null String field is left out of the form, while the int rbiid is always
 * sent as its decimal text.
 */
public interface AddOderApi {

    /** 增加预约
     "phone":String,
     "leavemessage":String,
     "authId":String,
     "devicecode":String,
     "orgid":String,
     "messagetype":String,
     "age":String,
     "sex":String,
     "code":String
     "rbiid":int*/
    @FormUrlEncoded
    @POST("code/appOrganizationReservation")
    Call<BaseResponseBean> addOder(@Field("phone") String phone,
                                   @Field("leavemessage") String leavemessage,
                                   @Field("authId") String authId,
                                   @Field("devicecode") String devicecode,
                                   @Field("orgid") String orgid,
                                   @Field("messagetype") String messagetype,
                                   @Field("age") String age,
                                   @Field("sex") String sex,
                                   @Field("code") String code,
                                   @Field("rbiid") int rbiid);
}
