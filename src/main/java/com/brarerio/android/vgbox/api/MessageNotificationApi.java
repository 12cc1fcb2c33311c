/*
 * Declares POSTs that read system notices, comments and likes on posts related to the user or
 * organization, and topic template details, each decoded into its own response bean.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.FindTopicInfoResponse;
import com.brarerio.android.vgbox.bean.NotificationCommentListResponse;
import com.brarerio.android.vgbox.bean.NotificationMessageResponse;
import com.brarerio.android.vgbox.bean.NotificationPraiseListResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * findMessage sends no parameters at all. The other three forward a caller-built map as query
 * parameters, and a null key or value in that map fails before anything is sent.
 */
public interface MessageNotificationApi {

    /**
     * 查询系统通知
     * @return
     */
    @POST("appFindMessages")
    Observable<NotificationMessageResponse> findMessage();

    /**
     * 查询机构和我相关动态的评论
     * @param params
     * @return
     */
    @POST("appFindMesCommentList")
    Observable<NotificationCommentListResponse> findCommentList(@QueryMap Map<String, String> params);

    /**
     * 查询点赞动态的列表
     * @param params
     * @return
     */
    @POST("appFindSharePraiseList")
    Observable<NotificationPraiseListResponse> findPraiseList(@QueryMap Map<String, String> params);

    /**
     * 查询话题模板信息
     * @param params
     * @return
     */
    @POST("appFindTopicInfo")
    Observable<FindTopicInfoResponse> appFindTopicInfo(@QueryMap Map<String, String> params);
}
