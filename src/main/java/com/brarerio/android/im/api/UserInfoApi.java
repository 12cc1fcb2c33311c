/*
 * Retrofit interface that posts the given map as URL query parameters to appFindUserInfoByIMInfo
 * and emits the parsed UserInfo as an RxJava Observable.
 */
package com.brarerio.android.im.api;

import com.brarerio.android.im.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserInfoApi {
    /*按群组id和用户accid获取指定用户信息*/
    @POST("appFindUserInfoByIMInfo")
    Observable<UserInfo> getUserInfoByTeamIdAndAccid(@QueryMap Map<String, String> map);

}
