/*
 * Declares one POST that sends a parameter map as the query string and returns the raw, unparsed
 * ResponseBody for callers to read themselves.
 */
package com.brarerio.android.vgbox.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface IMApi {
    @POST("appFindRelationById")
    Observable<ResponseBody> findFriendFlg(@QueryMap Map<String, String> params);
}
