/*
 * Queries version information and downloads a file from a URL supplied at call time.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.VersionInfoBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface VersionApi {
    @POST("static/appDetectionVersion")
    Observable<VersionInfoBean> getVersionInfo(@QueryMap Map<String, String> map);


    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);
}
