/*
 * Declares Retrofit endpoints for visitor statistics on an organization's home page and on news
 * items: visitor lists, GPS-based counts, and updates to two counters. Each method sends a whole
 * map as URL query values and returns an RxJava Observable. The request is made only on
 * subscription, and again on each new subscription.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrgVisitorApi {

    /**
     * Retrofit throws IllegalArgumentException for a null map, or for a null key or value in it,
     * so callers must drop absent entries before passing the map.
     */
    @POST("appfindOrgNvisitor")
    Observable<HomePageVisitorBean> appFindOrgVisitor(@QueryMap Map<String, String> initParams);

    @POST("appfindOrgGpsNum")
    Observable<VisitorGPSBean> appFindHomePageGpsNum(@QueryMap Map<String, String> initParams);

    @POST("exempt/appUpdateRviscnt")
    Observable<HomePageUpdateRviscntBean> appUpdateRviscnt(@QueryMap Map<String, String> initParams);

    @POST("exempt/appUpdateVisgpscnt")
    Observable<HomePageUpdateVisgpscntBean> appUpdateVisgpscnt(@QueryMap Map<String, String> initParams);

    @POST("appfindNewsNvisitor")
    Observable<NewsVisitorBean> appFindNewsVisitor(@QueryMap Map<String, String> initParams);

    @POST("appfindNewsNvisitorMore")
    Observable<NewsVisitorNewsBean> appFindNews(@QueryMap Map<String, String> initParams);

    @POST("appfindInfoGpsNum")
    Observable<VisitorGPSBean> appFindInfoGPSNum(@QueryMap Map<String, String> initParams);
}
