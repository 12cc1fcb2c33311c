/*
 * Declares one POST to static/findSysAnnoouncement in which every map entry becomes a URL query
 * parameter. The result is an Observable that sends nothing until it is subscribed.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AnnouncementApi {

    /**
     * 获取公告列表
     */
    @POST("static/findSysAnnoouncement")
    Observable<HomepageAnnouncementResponse> findHomepageAnnouncement(@QueryMap Map<String,String> map);

}
