/*
 * Declares the Retrofit endpoints for signing in with a third-party account: checking a
 * third-party id, sending and checking a code for a phone number, testing whether a phone is
 * registered, binding the id, and logging in. Every call is a POST whose arguments travel as URL
 * query parameters.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each method returns a cold rx Observable, so no request is sent until it is subscribed, and the
 * Retrofit instance needs an RxJava call adapter registered. appBindThirdId takes a free-form map
 * and sends one query parameter per entry.
 */
public interface AuthorizeLoginApi {
    //验证第三方帐号
    @POST("static/appVerifyThirdId")
    Observable<AuthorizeLoginUserBean> appVerifyThirdId(@Query("type") String type, @Query("thirdId") String thirdId, @Query("useport") String useport);

    //获取验证码
    @POST("static/appSendCheckcode")
    Observable<StringResponseData> sendCode(@Query("phone") String phone);

    //验证手机号是否已注册
    @POST("static/appExistUserByPhone")
    Observable<StringResponseData> checkPhoneIsExit(@Query("phone") String phone);

    //验证验证码是否正确
    @POST("static/appCheckCheckcode")
    Observable<StringResponseData> checkCode(@Query("phone") String phone, @Query("code") String code);

    //绑定第三方帐号
    @POST("static/appBindingThirdId")
    Observable<ResponseData> appBindThirdId(@QueryMap Map<String, String> map);

    //第三方平台登录
    @POST("code/appMapBindingThirdId")
    Observable<ResponseData> appThirdPlatformLogin(@Query("phone") String phone, @Query("type") String type, @Query("thirdId") String thirdId);

}
