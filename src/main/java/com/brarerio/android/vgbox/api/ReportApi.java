/*
 * Declares Retrofit endpoints for reports and user feedback: submitting a report or a suggestion,
 * listing and reading suggestions, replying to one, loading feedback home data and listing
 * feedback. Each returns an RxJava Observable that sends on subscription. Every method except
 * appAddNewAdviseHome takes a map sent as URL query values.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.bean.FeedbackHomeResponse;
import com.brarerio.android.vgbox.bean.FeedbackReplyResponse;
import com.brarerio.android.vgbox.bean.MyFeedbackResponse;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UserFeedbackResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ReportApi {

    @POST("appReport")
    Observable<StringResponseData> conmmitReport(@QueryMap Map<String, String> initParams);

    @POST("appCreateNewAdvise")
    Observable<StringResponseData> conmmitAdvise(@QueryMap Map<String, String> initParams);

    @POST("appFindAdviseList")
    Observable<MyFeedbackResponse> appFindAdviseList(@QueryMap Map<String, String> initParams);

    @POST("appFindAdviseDetails")
    Observable<FeedbackDetailResponse> appFindAdviseDetails(@QueryMap Map<String, String> initParams);

    @POST("appAddNewAdviseReply")
    Observable<FeedbackReplyResponse> appAddNewAdviseReply(@QueryMap Map<String, String> initParams);

    /**
     * The only method here without parameters, so this interface adds no query string to its
     * request.
     */
    @POST("appAddNewAdviseHome")
    Observable<FeedbackHomeResponse> appAddNewAdviseHome();

    @POST("appFindFeedbackList")
    Observable<UserFeedbackResponse> appFindFeedbackList(@QueryMap Map<String, String> initParams);
}
