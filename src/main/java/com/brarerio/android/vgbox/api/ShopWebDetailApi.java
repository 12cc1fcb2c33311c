/*
 * A single Retrofit POST that turns the caller's map into the query string and parses the reply
 * into a ShopWebDetailBean Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ShopWebDetailBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopWebDetailApi {
    @POST("appCheckOrgFlag")
    Observable<ShopWebDetailBean> shopwebdetail(@QueryMap Map<String, String> stringMap);
}
