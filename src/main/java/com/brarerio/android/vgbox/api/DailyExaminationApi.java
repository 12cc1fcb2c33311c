/*
 * Declares the Retrofit endpoints for daily practice problems and short-quiz lists. A user's set
 * is fetched by authId alone, while organization lists take a caller-built parameter map. Each
 * call returns an rx Observable, and the POST is sent when that Observable is subscribed.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * appGetOrgDailyExamination and appFindOrgDailyProblemListByOrg share a comment but post to
 * different paths and return different beans: InformationBean for the first and ExamSelectBean for
 * the second.
 */
public interface DailyExaminationApi {
    //查询每日一练
    @POST("appFindDailyProblem")
    Observable<InformationBean> appGetDailyExamination(@Query("authId") String authId);

    //机构每日一练
    @POST("appFindOrgDailyProblemList")
    Observable<InformationBean> appGetOrgDailyExamination(@QueryMap Map<String, String> params);

    //机构名称及数量
    @POST("appFindOrgNameAndCnt")
    Observable<ExamSelectBean> appFindOrgLittleQuestion(@QueryMap Map<String, String> params);

    //机构每日一练
    @POST("appFindOrgDailyProblemListByOrg")
    Observable<ExamSelectBean> appFindOrgDailyProblemListByOrg(@QueryMap Map<String, String> params);

    /**
     * 小考列表
     */
    @POST("appFindOrgDailyQuestion")
    Observable<LittleQuestionStuListBean> appGetOrgLittleQuestion(@QueryMap Map<String, String> params);
}
