/*
 * Declares the Retrofit endpoints behind daily summaries: sending and updating a summary, listing
 * sent and received ones, reading the contact list, and writing, listing and deleting comments.
 * Every method takes one caller-built map, which Retrofit puts in the URL query string even though
 * the verb is POST. Each returns an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DailyContactsBean;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SendSummaryBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Write operations all come back as the generic ResponseData, while each query maps to its own
 * bean. appSendSummaryData posts to appIssueSummaryData, so its method name and path differ. A
 * null map makes Retrofit throw before anything is sent.
 */
public interface DailySummaryApi {
    /**
     * 发出日总结
     */
    @POST("appDailySummary")
    Observable<ResponseData> appDailySummary(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("appDeleteComment")
    Observable<ResponseData> appDeleteComment(@QueryMap Map<String, String> params);

    /**
     * 查询收到的日总结
     */
    @POST("appReceivedSummaryData")
    Observable<ReceivedSummaryBean> appReceivedSummaryData(@QueryMap Map<String, String> params);

    /**
     * 评论列表
     */
    @POST("appShowComments")
    Observable<DailySummaryCommentsBean> appShowComments(@QueryMap Map<String, String> params);

    /**
     * 更新日总结
     */
    @POST("appUpdateDailySummary")
    Observable<ResponseData> appUpdateDailySummary(@QueryMap Map<String, String> params);

    /**
     * 发表评论
     */
    @POST("appWriteAComment")
    Observable<ResponseData> appWriteComment(@QueryMap Map<String, String> params);

    /**
     * APP查完成自己发出的日总结记录
     */
    @POST("appIssueSummaryData")
    Observable<SendSummaryBean> appSendSummaryData(@QueryMap Map<String, String> params);

    /**
     * 查询通讯录
     */
    @POST("appDailyContactsData")
    Observable<DailyContactsBean> appDailyContactsData(@QueryMap Map<String, String> params);
}
