/*
 * Retrofit endpoints for activity and course sign-ups: listing sign-ups, visitors and phone
 * consultation requests, marking records read, reading edit history and registration details,
 * cancelling, and refunding. Each is a POST returning an rx Observable, with parameters in the
 * query string. These are either fixed ones such as authId, nid and pageNo, or a map whose entries
 * become one query parameter each. Most paths carry no prefix and resolve directly under the
 * Retrofit base URL, while appGetCampaignVisitorsInfo sits under code/.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.bean.CousultCallListBean;
import com.brarerio.android.vgbox.bean.EditRecordBean;
import com.brarerio.android.vgbox.bean.RegistrationDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.bean.SignedUserBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CampaignInfoApi {

    //取消报名插入记录
    @POST("appCancelActivityBill")
    Observable<ResponseData> appCancelSignCampaignInfo(@QueryMap Map<String, String> map);

    //已读报名记录
    @POST("appClickRegistrationlist")
    Observable<ResponseData> appClickStudentRegistration(@QueryMap Map<String, String> map);

    //活动报名详情
    @POST("appRegistrationStudent")
    Observable<SignedUserBean> appGetCampaignSignedUser(@Query("authId") String authId, @Query("nid") String nid, @Query("pageNo") String pageNo);

    //获取活动访客名单
    @POST("code/findNvisitorListByNid")
    Observable<CampaignVisitorsBean> appGetCampaignVisitorsInfo(@QueryMap Map<String, String> map);

    //更新记录查询
    @POST("appNewsUpdateRecord")
    Observable<EditRecordBean> appGetEditRecord(@QueryMap Map<String, String> map);

    // 价格/课程/活动报名列表
    @POST("appFindRegistrationlist")
    Observable<SignUpUsersInfoBean> appGetSignUpUserInfo(@QueryMap Map<String, String> map);

    //查询已报名活动
    @POST("appFamilyActivityInfo")
    Observable<SignedCampaignInfo> appGetSignedCampaignInfo(@QueryMap Map<String, String> map);

    //已报名课程详情
    @POST("appRegistrationDetails")
    Observable<RegistrationDetailBean> appStudentRegistrationDetail(@Query("arid") String arid);

    //课程 活动退款
    @POST("appActivityRefund")
    Observable<StringResponseData> appCampaignRefund(@Query("billid") String billid, @Query("msgflg") String msgflg);

    //获取电话预约列表
    @POST("appFindActPhoneConsultation")
    Observable<CousultCallListBean> findActPhoneConsultation(@QueryMap Map<String, String> params);

    //更新电话预约人员基本信息
    @POST("appUpdatePhoneUserInfo")
    Observable<ResponseData> updatePhoneUserInfo(@QueryMap Map<String, String> params);
}
