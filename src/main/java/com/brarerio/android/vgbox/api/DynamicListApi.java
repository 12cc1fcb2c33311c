/*
 * Retrofit endpoints for loading the general, new and shared dynamic lists and for one entry's
 * details, each driven by a query-parameter map.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DynamicInfoBean;
import com.brarerio.android.vgbox.bean.DynamicListBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DynamicListApi {

    /**
     * The three list calls all use DynamicListBean as their response type.
     */
    @POST("appfindDynamicList")
    Observable<DynamicListBean> dynamiclist(@QueryMap Map<String, String> params);

    @POST("appfindNewDynamicList")
    Observable<DynamicListBean> newdynamiclist(@QueryMap Map<String, String> params);

    @POST("appfindShareDynamicList")
    Observable<DynamicListBean> sharedynamiclist(@QueryMap Map<String, String> params);

    /**
     * Returns a DynamicInfoBean for one item instead of a list.
     */
    @POST("appfindDynamicInfo")
    Observable<DynamicInfoBean> appfindDynamicInfo(@QueryMap Map<String, String> params);
}
