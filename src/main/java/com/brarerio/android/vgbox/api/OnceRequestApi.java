/*
 * Retrofit endpoints that record single events or fetch small counts: news browses and shares,
 * notice reads, phone consultations and calls, festival poster shares, sign-up numbers and a
 * big-picture check. All return RxJava 1 Observables, so each subscription sends its request
 * again.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.BigPicJudgeBean;
import com.brarerio.android.vgbox.bean.PosterSharedCnt;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignupNum;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OnceRequestApi {

    /**
     * The whole map is sent as query parameters; a null value in it makes Retrofit throw when
     * building the request.
     */
    @POST("appBigPicJudgement")
    Observable<BigPicJudgeBean> appBigPicJudgement(@QueryMap Map<String, String> params);

    /**
     * Six separate query values; Retrofit leaves out any that are null, so gps or gexplain can be
     * passed as null.
     */
    @POST("appBrowseNews")
    Observable<ResponseData> recOrgDynamicReadCount(@Query("nid") String nid,
                                                    @Query("stranger") String stranger,
                                                    @Query("comefrom") String comefrom,
                                                    @Query("gps") String gps,
                                                    @Query("gexplain") String gexplain,
                                                    @Query("devicename") String devicename);
    /**
     * Marks one notice as read by its id, on behalf of the given authId.
     */
    @POST("appClickNotice")
    Observable<ResponseData> readNotificationContent(@Query("authId") String authId,
                                                    @Query("id") String id);

    /**
     * 活动电话咨询
     * @param params
     * @return
     */
    @POST("activityPhoneConsultation")
    Observable<ResponseData> activityPhoneConsultation(@QueryMap Map<String, String> params);


    /**
     * This and saveUserCallPhoneData sit under the code/ prefix and take free-form maps.
     */
    @POST("code/appMapAddReadOrShareNum")
    Observable<ResponseData> appMapAddReadOrShareNum(@QueryMap Map<String, String> params);

    /**
     * Returns a SignupNum count rather than the generic status.
     */
    @POST("appActivityRegistrationNum")
    Observable<SignupNum> appGetSignupNum(@QueryMap Map<String, String> params);

    @POST("code/appMapSaveCalldata")
    Observable<ResponseData> saveUserCallPhoneData(@QueryMap Map<String, String> params);

    @POST("appShareOrginNews")
    Observable<ResponseData> appShareOrginNews(@QueryMap Map<String, String> params);

    /**
     * Only the count is fetched here; getFesPosterSharedRecord below posts to a save path and
     * returns only a status.
     */
    @POST("appQueryShareFesNum")
    Observable<PosterSharedCnt> getFesPosterSharedCnt(@Query("authId") String authId);

    @POST("appSaveFesposshare")
    Observable<ResponseData> getFesPosterSharedRecord(@Query("authId") String authId,
                                                      @Query("fid") String fid,
                                                      @Query("fpid") String fpid,
                                                      @Query("rbiid") String rbiid,
                                                      @Query("orgid") String orgid,
                                                      @Query("type") String type);
}
