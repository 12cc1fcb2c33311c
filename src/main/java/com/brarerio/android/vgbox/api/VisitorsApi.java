/*
 * A single POST that sends its map as query parameters and returns the visitor list as a
 * VisitorsBean Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.VisitorsBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VisitorsApi {
    @POST("appfindVisitorList")
    Observable<VisitorsBean> getVisitors(@QueryMap Map<String, String> stringMap);
}
