/*
 * Two static/ endpoints: one queries the message count, the other posts to appInviteUserRegisrer.
 * Both send a HashMap as URL query values and return an Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CountResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.HashMap;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SendMsgApi {

    //查询消息数量
    @POST("static/appSelectMsgCount")
    Observable<CountResponseData> appSelectMsgCount(@QueryMap HashMap<String, String> initParams);

    @POST("static/appInviteUserRegisrer")
    Observable<StringResponseData> appInviteUserRegisrer(@QueryMap HashMap<String, String> initParams);

}
