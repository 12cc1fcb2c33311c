/*
 * Declares one POST that sends a parameter map as the query string and yields a NewNoticeBean
 * holding the new-notice count response.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.NewNoticeBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface JPushApi {
    @POST("appfindNewNotice")
    Observable<NewNoticeBean> findNewNoticeCount(@QueryMap Map<String,String> params);
}
