/*
 * Retrofit interface that posts a map of query parameters to appTeamMsgCnt and emits the parsed
 * UserInfo as an RxJava Observable.
 */
package com.brarerio.android.im.api;

import com.brarerio.android.im.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RecordApi {


    @POST("appTeamMsgCnt")
    Observable<UserInfo> appTeamMsgCnt(@QueryMap Map<String,String> map);
}
