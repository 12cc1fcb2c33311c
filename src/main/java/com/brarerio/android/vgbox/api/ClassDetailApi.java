/*
 * Retrofit endpoints behind the class detail screens. They cover member lists for parents,
 * students and teachers, removing members, attendance records, a class's basic data and timetable
 * plan, and student course cards. They also cover batch renewal, moving students into or out of a
 * class mid-term, and sharing a course with other classes. All calls are POSTs returning rx
 * Observables, with paths that resolve straight under the base URL. Fixed arguments and map
 * entries are sent as query parameters. appStuMutiRenewal alone is form encoded, which places
 * renewalInfo in the request body so a long batch string does not lengthen the URL.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.ClassTablePlanResponse;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ParentListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.bean.StuMutiRenewalPreList;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ClassDetailApi {
    //添加 家长
    @POST("appfindNewParentListByClaid")
    Observable<ParentListResponse> findParentsList(@Query("authId") String authId, @Query("claid") String claid);

    //appfindStudentListByClaid 查询班级下 学生列表（新添加学生使用）
    @POST("appfindStudentListByClaid")
    Observable<ManageStudentBean> findStudentsList(@Query("authId") String authId, @Query("claid") String claid, @Query("pageNo") String pageNo);

    // appfindTecherList 查询班级下 老师列表（新添加老师使用）
    @POST("appfindTecherList")
    Observable<TeacherMsgBean> findTeacherList(@Query("authId") String authId, @Query("claid") String claid);

    //appDeleteClassStfamily 删除成员(老师，家长和学生)
    @POST("appDeleteClassStfamily")
    Observable<StringResponseData> deleteMember(@QueryMap Map<String, String> map);

    //appAttendanceRecordByClaid 班级详情 考勤记录
    @POST("appAttendanceRecordByClaid")
    Observable<ClassAttendanceRecListBean> appClassAttendanceRecord(@QueryMap Map<String, String> map);

    //appClassSutdentList 班级详情 学员列表
    @POST("appClassSutdentList")
    Observable<ClassDetailStuListBean> appClassSutdentList(@QueryMap Map<String, String> map);

    //appClassDetails 获取班级基本信息
    @POST("appClassDetails")
    Observable<ClassDetailBean> getClassDetail(@Query("claid") String claid);

    // 查询学员课程卡信息
    @POST("appNewFindClassCostList")
    Observable<StuCourseListBean> findStuCourseCard(@Query("authId") String authId, @Query("stid") String stid);

    //批量续费 查询列表
    @POST("appClassRenewalBaseInfo")
    Observable<StuMutiRenewalPreList> appStuMutiPreRenewalList(@Query("stids") String stids);

    //批量续费
    @FormUrlEncoded
    @POST("appClassRenewal")
    Observable<ResponseData> appStuMutiRenewal(@Field("renewalInfo") String renewalInfo);

    //中途结束上课
    @POST("appClassClosureStdpay")
    Observable<ResponseData> appClassEndCourse(@Query("stids") String stids, @Query("stdids") String stdids, @Query("paymentids") String paymentids);

    //中途开始转入上课
    @POST("appClassChangeInStudy")
    Observable<ResponseData> appClassChangeInStudy(@Query("stid") String stid, @Query("claid") String claid);

    //结束转入上课
    // 数据格式：stid1+":"+"2018-06-07|2018-12-08~stid2+":"+"2018-06-07|2018-12-08 -> toast
    @POST("appOnReadStudents")
    Observable<ResponseData> appEndClassChangeInStudy(@Query("stids") String inStudents);

    /**
     * 获取班级课程计划
     * Params:
     * 权限：查看班级 - all#.class_page_in
     * startime:课表开始时间
     * endtime:课表结束时间
     */
    @POST("appClassTablePlan")
    Observable<ClassTablePlanResponse> getClassCoursePlan(@QueryMap Map<String, String> params);

    /**
     * Orgid作为查询条件，获取所有被共享的班级数据。
     */
    @POST("appFindStudentClassesByOrgid")
    Observable<SharedCourseClassesResponse> getSharedCourseClassesData(@QueryMap Map<String, String> params);

    /**
     * 在分享的班级中添加或者减少班级列表 批量添加，用逗号分隔
     */
    @POST("appShareCourseToClasses")
    Observable<ResponseData> changeSharedCourseClassesData(@QueryMap Map<String, String> params);
}
