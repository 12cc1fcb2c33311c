/*
 * Retrofit endpoints for linking and unlinking a third-party account: verifying its id, binding
 * it, sending an unbind code to a phone, and removing the binding. The map-taking calls send each
 * entry as a query parameter, so callers choose the parameter names.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * verifyThirdId posts to the same path as AuthorizeLoginApi.appVerifyThirdId, and bindingThirdId
 * posts to the same path as its appBindThirdId.
 */
public interface BindThirdPartyApi {

    //验证第三方账号
    @POST("static/appVerifyThirdId")
    Observable<AuthorizeLoginUserBean> verifyThirdId(@QueryMap Map<String, String> params);

    //绑定第三方平台
    @POST("static/appBindingThirdId")
    Observable<ResponseData> bindingThirdId(@QueryMap Map<String, String> params);

    //解除绑定-发送验证码
    @POST("static/appSendRemoveBindingThirdIdcode")
    Observable<ResponseData> unbindSendCode(@Query("phone") String phone);

    //解除绑定
    @POST("static/appRemoveBindingThirdIdSendcode")
    Observable<ResponseData> unbindThirdId(@QueryMap Map<String, String> params);

}
