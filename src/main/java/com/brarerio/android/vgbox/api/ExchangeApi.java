/*
 * Recommends an organization by posting the caller's map as query parameters to appRecommendOrg
 * and returns StringResponseData through an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ExchangeApi {
    //推荐机构
    @POST("appRecommendOrg")
    Observable<StringResponseData> addOrginNews(@QueryMap Map<String, String> params);

}
