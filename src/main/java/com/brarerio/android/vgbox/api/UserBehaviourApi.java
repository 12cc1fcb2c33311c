/*
 * Two POST calls under the exempt path prefix that add and update user access records, each
 * sending its map as query parameters and returning a StringResponseData Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserBehaviourApi {

    //新增用户访问记录
    @POST("exempt/appaddUserLoginTime")
    Observable<StringResponseData> addUserLoginTime(@QueryMap Map<String, String> map);

    //修改用户访问记录
    @POST("exempt/appupdateUserLoginTime")
    Observable<StringResponseData> updateUserLoginTime(@QueryMap Map<String, String> map);

}
