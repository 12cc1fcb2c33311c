/*
 * Teacher-side Retrofit POST endpoints for records, timetables, punch-in rules and statistics, and
 * course-class links. All of them return RxJava Observables, which send nothing until subscribed,
 * except getTeacherClassRecord, which returns a Call. Arguments go into the query string, either
 * as single @Query values or as a caller-built map.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NearByTeaBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.OrgStatisticsResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeaCourseAndClassResponse;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.bean.TeaPunchInInfo;
import com.brarerio.android.vgbox.bean.TeaPunchInRuleBean;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TeaCenterApi {
    /**
     * The same path is declared again just below as an Observable. Both build an identical request
     * from the map, so a caller can run this Call synchronously or by enqueue, or subscribe to the
     * other.
     */
    @POST("appFindAllAttendRecordByTid")
    Call<TeaCourseConsumeRecResponse> getTeacherClassRecord(@QueryMap Map<String, String> params);

    @POST("appFindAllAttendRecordByTid")
    Observable<TeaCourseConsumeRecResponse> appTeacherClassRecord(@QueryMap Map<String, String> params);

    /**
     * Sends uid as its only query parameter, as appTeacherExcludeClass, appTeacherSendTask and
     * appTeacherCourseClass also do.
     */
    @POST("appTeacherData")
    Observable<TeacherData> appTeacherData(@Query("uid") String uid);

    @POST("appTeacherExcludeClass") //待开课班级
    Observable<ClassStuPayBean> appTeacherExcludeClass(@Query("uid") String uid);

    /**
     * The paging values are strings, so the caller formats them; for example, pageNo "1" and
     * pageSize "20" become pageNo=1&pageSize=20 in the query.
     */
    @POST("appTeacherExcludeCourse") //待上课程
    Observable<NewCourseBean> appTeacherExcludeCourse(@Query("pageNo") String pageNo,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("uid") String uid);

    /**
     * Reuses ClassStuPayBean from appTeacherExcludeClass, so both replies parse into the same
     * structure.
     */
    @POST("appTeacherSendTask") //发作业班级列表
    Observable<ClassStuPayBean> appTeacherSendTask(@Query("uid") String uid);

    //查看附近老师
    @POST("appTeacherCenter")
    Observable<NearByTeaBean> getNearByTeaList(@QueryMap Map<String, String> params);

    //基本信息校验
    @POST("appTeacherBaseInfoCheck")
    Observable<TeacherRepeatInfoResponse> appTeacherBaseInfoCheck(@QueryMap Map<String, String> params);

    //查询系统的老师打卡规则
    @POST("appFindTeacherPunchRule")
    Observable<TeaPunchInRuleBean> appFindTeacherPunchRule();

    //设置老师的打卡规则
    @POST("appSetTeacherPunchRule")
    Observable<ResponseData> appSetTeacherPunchRule(@QueryMap Map<String, String> map);

    //考勤中心打卡
    @POST("appTeacherPunch") //教师手机打卡
    Observable<ResponseData> appTeacherPunch(@Query("punchType") String punchType,
                                             @Query("punchInfo") String punchInfo,
                                             @Query("id") String id);

    //获取教师打卡信息
    @POST("appTeacherPunchInfo")
    Observable<TeaPunchInInfo> appTeacherPunchInfo();

    //获取教师单日打卡信息
    @POST("appPunchStatisticsForDay")
    Observable<TeaPunchInStatisticDayData> appPunchStatisticsForDay(@QueryMap Map<String, String> params);

    //获取教师当月打卡信息
    @POST("appPunchStatisticsForMonth")
    Observable<TeaPunchInStatisticMonthData> appPunchStatisticsForMonth(@QueryMap Map<String, String> params);

    //获取单个老师当月打卡信息
    @POST("appOneTeacherPunchRecords")
    Observable<TeaPunchInStatisticMonthData> appOneTeacherPunchRecords(@QueryMap Map<String, String> params);

    //获取库存课时和正在上的老师
    @POST("appAttendStatistics")
    Observable<OrgStatisticsResponse> appOrgAttendanceStatistic(@QueryMap Map<String, String> params);

    //获取老师的课表
    @POST("appTeacherClassTable")
    Observable<TeaCoursePlanResponse> appTeacherClassTable(@QueryMap Map<String, String> params);

    //获取老师的正在上课课程和班级详情列表
    @POST("appTeacherCourseClass")
    Observable<TeaCourseAndClassResponse> appTeacherCourseClass(@Query("uid") String uid);

    @POST("appAddTeacherCourseClass")
    Observable<ResponseData> appAddTeacherCourseClass(@QueryMap Map<String, String> params);

    /**
     * Has the same request shape as the add call: the params map goes into the query, and
     * ResponseData is the reply.
     */
    @POST("appRemoveTeacherCourseClass")
    Observable<ResponseData> appDeleteTeacherCourseClass(@QueryMap Map<String, String> params);
}
