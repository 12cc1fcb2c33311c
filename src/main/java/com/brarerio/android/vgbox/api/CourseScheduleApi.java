/*
 * Declares the scheduling, classroom, leave, course-adjustment and attendance-confirmation
 * endpoints. Each is an HTTP POST through Retrofit that returns an RxJava 1 Observable, so nothing
 * is sent until a caller subscribes. Parameters reach the server in three ways. @Body beans such
 * as AddCourseScheduleCommitBean are serialised whole by the converter. @QueryMap and @Query
 * values go into the URL. Only appStuAskForLeave sends a form-encoded @FieldMap. Several methods
 * take no arguments, so whatever selects the organisation or user is not part of their signatures.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AddCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleSelectStuListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.bean.DeleteCommitBean;
import com.brarerio.android.vgbox.bean.EditCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.EditSuccessResponseData;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;
import com.brarerio.android.vgbox.bean.PunchInModeResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CourseScheduleApi {

    //获取排课课程列表
    @POST("appClassTableCilidList")
    Observable<CourseScheduleCourseListBean> appGetCourseList();

    //获取排课班级/地点列表
    @POST("appClassTableClassList")
    Observable<CourseScheduleClassListBean> appGetClassList();

    //获取老师列表
    @POST("appClassTableTeacherList")
    Observable<CourseScheduleTeacherListBean> appGetTeaList(@QueryMap Map<String, String> map);

    //获取地点列表
    @POST("appFindClassroomByOrgid")
    Observable<CourseScheduleAddressListBean> appGetAddressList();

    //新增课程
    @POST("appCreateClassTable")
    Observable<StringResponseData> appAddNewCourseSchedule(@Body AddCourseScheduleCommitBean requestParams);

    //新增和修改地点
    @POST("appUpdateOrInsertClassroom")
    Observable<ResponseData> appAddOrEditClassRoom(@Query("crid") String crid, @Query("classroom") String classroom, @Query("capacity") String capacity, @Query("remark") String remark);

    //删除地点
    @POST("appDeleteClassroom")
    Observable<ResponseData> appDeleteClassRoom(@Query("crid") String crid);

    //批量删除课程表
    @POST("appDeleteClassTable")
    Observable<StringResponseData> appOrgDeleteCoursePlan(@Body DeleteCommitBean requestParams);

    //查询上传数据的历史开始时间
    @POST("appClassTableHistoryTime")
    Observable<HistoryClassTimeBean> appGetHistoryClassStartTime();

    //获取机构顶部数据
    @POST("appQueryCntByOrgid")
    Observable<CourseTopCountInfo> appGetTopCountInfo(@QueryMap HashMap<String, String> map);

    //完善课程
    @POST("appUpdateCurriculumByCilid")
    Observable<ResponseData> appCompleteCourse(@QueryMap HashMap<String, String> map);

    //完善班级
    @POST("appUpdateTemporaryClassByClaid")
    Observable<ResponseData> appCompleteClass(@QueryMap HashMap<String, String> map);

    //确认消课
    @POST("appConfirmClasstable")
    Observable<ResponseData> confirmCourseFinish(@QueryMap HashMap<String, String> map);

    //删除临时班级
    @POST("appDelClasses")
    Observable<ResponseData> deleteClass(@QueryMap HashMap<String, String> map);

    //删除教师
    @POST("appDeleteTeacher")
    Observable<ResponseData> deleteTea(@QueryMap HashMap<String, String> map);

    //删除学生
    @POST("appDeleteClassStfamily")
    Observable<ResponseData> deleteStu(@QueryMap HashMap<String, String> map);

    //删除课程
    @POST("appDelCourseByOrgid")
    Observable<ResponseData> deleteCourse(@QueryMap HashMap<String, String> map);

    //获取课程表列表
    @POST("appGetClassTableList")
    Observable<OrgCoursePlanListBean> appOrgGetCoursePlanList(@QueryMap Map<String, String> params);

    //获取课程表详情
    @POST("appGetClassTableDetail")
    Observable<OrgCoursePlanDetailBean> appOrgGetCoursePlanDetail(@Query("ctid") String ctid);

    //编辑课程表
    @POST("appClassTableEdit")
    Observable<EditSuccessResponseData> appEditCourseSchedule(@Body EditCourseScheduleCommitBean requestParams);

    //查询机构指定日期段的排课数量
    @POST("appCountClassTableGroupByDate")
    Observable<OrgCourseScheduleDateCountInfoBean> appGetOrgDateCountInfo(@QueryMap Map<String, String> params);

    //查询机构排课指定日期的课程
    @POST("appFindCoursePlanByDate")
    Observable<OrgCoursePlanListBean> appOrgGetOneDayCoursePlanList(@QueryMap Map<String, String> params);

    //查询学生排课指定日期的课程
    @POST("appQueryCoursePlanByStid")
    Observable<StuCourseArrangeListBean> appStuCourseArrangeList(@QueryMap Map<String, String> params);

    //调整课程表
    @POST("appAdjustClassTable")
    Observable<StringResponseData> appStudjustCourse(@QueryMap Map<String, String> params);

    //取消请假申请
    @POST("appCancelLeave")
    Observable<StringResponseData> appCancelLeaveApply(@Query("lid") String lid);

    //查询学生请假、调课信息列表
    @POST("appQueryLeaveAndAdjust")
    Observable<LeaveAdjustListBean> appGetLeaveAdjustList(@QueryMap Map<String, String> params);

    //查询机构请假列表
    @POST("appLeaveListByOrgid")
    Observable<LeaveApplyListBean> appGetLeaveApplyList(@QueryMap Map<String, String> params);
    //查询机构请假详情
    @POST("appLeaveInfoDetails")
    Observable<OrgLeaveInfoDetailBean> appGetOrgLeaveInfoDetail(@Query("stid") String stid, @Query("lid") String lid);
    //查询机构请假类型
    @POST("appTypeNameAndNum")
    Observable<LeaveTypeBean> appGetLeaveType();
    //删除无效请假
    @POST("appHandleInvalidLeave")
    Observable<StringResponseData> appOrgDeleteInvalidLeave(@Query("lid") String lid);
    //查询可选课程列表
    @POST("appQueryAllClassTable")
    Observable<SelectableCourseBean> appGetSelectableCourse(@QueryMap Map<String, String> params);
    //查询请假详情、调课详情
    @POST("appCourseInfoDetails")
    Observable<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean> appGetStuLeaveInfoDetail(@QueryMap Map<String, String> params);
    //请假选择班级
    @POST("appLeaveInfoClass")
    Observable<OrgClassSimpleData> appSelectClass(@Query("flg") String flag);

    //学生请假(机构排课详情有单个学生时在机构端是直接请假)
    @POST("appCoursePlanStuLeave")
    @FormUrlEncoded
    Observable<ResponseData> appStuAskForLeave(@FieldMap Map<String, String> map);

    //获取机构打卡模式
    @POST("appFindOrgPunchtype")
    Observable<PunchInModeResponse> queryPunchInMode();

    //设置机构打卡模式
    @POST("appSetPunchtype")
    Observable<ResponseData> setPunchInMode(@Query("punchtype") String type);

    //查找老师下所有学生
    @POST("appFindClassAndStudent")
    Observable<CourseScheduleSelectStuListBean> appGetStuList(@Query("stname") String stname);

    //给机构排课下课程排列添加学生
    @POST("appFindStudentListByCtid")
    Observable<CourseArrangeStuListBen> appGetStuListByCtid(@Query("ctid") String ctid);

    //确认调课
    @POST("appConfirmAdjustClass")
    Observable<StringResponseData> appDoAdjustCourse(@QueryMap Map<String, String> params);

    //批准请假
    @POST("appApprovalLeave")
    Observable<StringResponseData> appApproveLeave(@QueryMap Map<String, String> params);

    //查询需要手动确认出勤的列表
    @POST("appConfirmAttendance")
    Observable<AttendConfirmBean> appGetAttendConfirmList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

}
