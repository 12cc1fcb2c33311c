/*
 * Declares the Retrofit endpoints behind attendance check-in: loading pre-check-in data by student
 * ids, by class or by scheduled lesson, reading class and teacher attendance records, looking up
 * course packages, and submitting or remembering a check-in. Each method returns an RxJava
 * Observable, so the request goes out only on subscription. Methods marked @FormUrlEncoded put
 * their @Field and @FieldMap values in the body, while any @Query values still go in the URL.
 * appPunchIn and appSetPunchInInfo are typed HashMap, so a caller holding another Map type must
 * copy it into one first, and a null value in it makes Retrofit throw.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ClassPunchInData;
import com.brarerio.android.vgbox.bean.ClassTodayPunchInData;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.bean.StuRecentRec;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PunchInApi {

    //普通签到获取数据
    @FormUrlEncoded
    @POST("appGetPunchInPreDataByStids")
    Observable<PunchInDataResponse> appNormalGetPunchInPreData(@Field("authId") String authId,
                                                               @Field("stids") String stids,
                                                               @Field("orgid") String orgid);

    //普通签到获取数据（不限机构）
    @FormUrlEncoded
    @POST("appGetPunchInPreDataByStids")
    Observable<PunchInDataResponse> appGetPunchInPreDataByStids(@Field("authId") String authId,
                                                                @Field("stids") String stids);

    //课程排课签到获取首页数据
    @FormUrlEncoded
    @POST("appQueryStuPunchCardInfo")
    Observable<CourseArrangePunchInDataResponse> appGetCourseArrangePunchInPreData(@Field("authId") String authId,
                                                                                   @Field("stids") String stids,
                                                                                   @Query("ctid") String ctid,
                                                                                   @Field("punchentrant") String punchentrant);

    //查询学生所有签到信息
    @FormUrlEncoded
    @POST("appQueryStuPunchCardInfo")
    Observable<CourseArrangePunchInDataResponse> appGetCourseArrangePunchInPreDataByClaid(@Query("authId") String authId,
                                                                                          @Query("claid") String claid,
                                                                                          @Query("ctid") String ctid,
                                                                                          @Field("punchentrant") String punchentrant);

    //班级签到—>获取签到数据
    @POST("appGetPunchInPreDataByClaid")
    Observable<PunchInDataResponse> appGetPunchInPreDataByClaid(@Query("authId") String authId,
                                                                  @Query("claid") String claid);

    //班级签到—获取签到数据
    @POST("appGetPunchInPreDataByClaid")
    Observable<CourseArrangePunchInDataResponse> appGetHasPunchInPreDataByClaid(@Query("authId") String authId,
                                                                                @Query("claid") String claid,
                                                                                @Query("singleid") String singleid);

    //班级签到—>获取签到的数量和最近一次签到的时间
    @POST("appGetClassPunchNumTime")
    Observable<ClassTodayPunchInData> appGetClassRecentPunchInInfo(@Query("authId") String authId,
                                                                   @Query("claid") String claid);

    //班级签到—>点击获取数据
    @POST("appGetPunchInPreDataByClaidDetails")
    Observable<ClassPunchInData> appGetClassPunchInRec(@Query("authId") String authId,
                                                       @Query("claid") String claid);

    //排课签到 老师查询签到信息
    @POST("appFindAttendRecordBySingleid")
    Observable<CourseArrangePunchInDataResponse> appGetTeaPunchRecPreData(@Query("singleid") String singleid,
                                                                          @Query("tid") String tid);

    //排课签到 老师查询签到信息
    @POST("appFindAttendRecordBySingleid")
    Observable<CourseArrangePunchInDataResponse> appGetTeaPunchRecPreData(@Query("singleid") String singleid,
                                                                        @Query("ctid") String ctid,
                                                                        @Query("tid") String tid,
                                                                        @Query("punchentrant") String punchentrant);


    //查询其它课程包
    @POST("appChooseOtherPackage")
    Observable<OrgPkgResponse> appFindOrgCoursePkgs(@Query("authId") String authId, @Query("cilid") String cilid);

    //获取课程包详情
    @POST("appPaymentPackageDetails")
    Observable<PaymentPkgDetailResponse> appGetPayPkgDetail(@QueryMap Map<String, String> initParams);

    //签到提交
    @FormUrlEncoded
    @POST("appCreateStudentAttendance")
    Observable<ResponseData> appPunchIn(@FieldMap HashMap<String, String> initParams);

    //最近签到
    @POST("appfindAttendListByPunch")
    Observable<StuRecentRec> getStuRecent5Record(@Query("authId") String authId,
                                                 @Query("stid") String stid);

    //根据学生id获取学生的课程包
    @POST("appStuCoursePackageInformation")
    Observable<StuCoursePkgResponse> getStuCoursePkgByStid(@Query("authId") String authId,
                                                           @Query("stid") String stid,
                                                           @Query("type") String type);

    //记住签到信息
    @FormUrlEncoded
    @POST("appSaveTheLastData")
    Observable<ResponseData> appSetPunchInInfo(@FieldMap HashMap<String, String> initParams);
}
