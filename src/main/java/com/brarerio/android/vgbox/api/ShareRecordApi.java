/*
 * Fetches share records, per news item and per user, from query maps; both methods return
 * Observables.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.NewsShareRecordBean;
import com.brarerio.android.vgbox.bean.UserShareRecordBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShareRecordApi {


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path on
     * the base URL, unlike the relative paths elsewhere.
     */
    @POST("/webh5/findAppShareBynid")
    Observable<NewsShareRecordBean> getNewsShareRecord(@QueryMap Map<String, String> map);

    /**
     * 用户分享的列表
     */
    @POST("/webh5/findAppShareactivityByuidAndnid")
    Observable<UserShareRecordBean> getUserShareRecord(@QueryMap Map<String, String> map);
}
