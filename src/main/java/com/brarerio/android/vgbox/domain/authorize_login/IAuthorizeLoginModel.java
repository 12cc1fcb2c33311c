/*
 * Declares the login operations that AuthorizeLoginModelImpl implements. One method starts
 * authorization with a third-party platform through the Umeng SDK and reports through a
 * UMAuthListener. The others log in with, verify or bind a third-party identity on the server and
 * report through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.authorize_login;

import android.app.Activity;

import com.common.android.applib.base.CommonCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface IAuthorizeLoginModel {
    void thirdPlatformLogin(String tag, String fromwhere, String param, CommonCallback<ResponseData> callback);

    void platformAuthorizeLogin(Activity activity, SHARE_MEDIA shareMedia, UMAuthListener authListener);

    void mapAuthorizeLogin();

    void verifyThirdId(String tag, String openid, String code, CommonCallback<AuthorizeLoginUserBean> callback);

    void bindThirdId(Map<String,String> map, CommonCallback<ResponseData> callback);
}
