/*
 * Fetches one page of a list through a Retrofit GET that returns an Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ShopMallResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopMallApi {
    /**
     * The leading slash makes this path resolve from the host root, ignoring any path part of the
     * base URL; the page values and gps are sent as query strings.
     */
    @GET("/exempt/appNewFindNetworkMall")
    Observable<ShopMallResponse> queryShopList(@Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("gps") String gps);
}
