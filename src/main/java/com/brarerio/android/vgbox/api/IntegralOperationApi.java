/*
 * Declares a single POST whose map entries go into the URL query string and whose reply is decoded
 * into ResponseData once subscribed.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface IntegralOperationApi {
    @POST("appIntegralOperation")
    Observable<ResponseData> integralOperation(@QueryMap Map<String,String> params);
}
