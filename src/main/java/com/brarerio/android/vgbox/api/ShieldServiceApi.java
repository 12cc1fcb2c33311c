/*
 * Declares three Retrofit POST calls that take a caller-built parameter map and return parsed
 * beans through RxJava 1 Observables, which send no request until subscribed.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ShielUserBean;
import com.brarerio.android.vgbox.bean.ShieldBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShieldServiceApi {
    @POST("appfindUserUnlikeOrgList")
    Observable<ShieldBean> shieldBean(@QueryMap Map<String, String> stringMap);

    @POST("appfindUserUnlikeUserList")
    Observable<ShielUserBean> shieldUserBean(@QueryMap Map<String, String> stringMap);

    /**
     * As with the two list calls, every map entry goes into the URL query string rather than the
     * request body.
     */
    @POST("appCancelUserUnlikeId")
    Observable<StringResponseData> relieveshieldBean(@QueryMap Map<String, String> stringMap);

}
