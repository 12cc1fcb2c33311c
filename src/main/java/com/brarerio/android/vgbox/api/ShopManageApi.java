/*
 * A single Retrofit POST that sends every map entry as a URL query parameter and returns its
 * result through an Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.TeacherCountBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopManageApi {
    @POST("appGetOrgTecherNum")
    Observable<TeacherCountBean> appGetOrgTecherNum(@QueryMap Map<String, String> stringMap);
}
