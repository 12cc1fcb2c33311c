/*
 * Declares, for Retrofit, the HTTP calls behind class, course, student and payment management.
 * These cover creating and closing classes, building, opening and deleting courses, and enrolling,
 * transferring, renewing, stopping and refunding student courses. They also cover editing student
 * and parent data and avatars, and reading student lists, details, homework, attendance and
 * payment records. Each method is a POST resolved against the Retrofit instance's base URL and
 * returns an RxJava 1 Observable of the parsed reply bean, most often the generic ResponseData for
 * write operations. Most calls send a caller-built map as query parameters, while those marked
 * @FormUrlEncoded send their map or field in a form body.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.CopyClassResponse;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseDetailsBean;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.bean.SendInviteFaceBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.bean.StudentListBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths containing a slash, such as exempt/appUpdateTeacherFaceurl and appStdpay/getStdpayList,
 * are still relative, so they are appended under the base URL's path, which Retrofit's builder
 * requires to end in a slash; a leading slash would instead reset to the host root. Only a few
 * methods take named arguments, such as appSetOrCancelTop, appAdjustClass, appClassClosure and
 * revokeRefund. A null argument there is dropped from the request, while the map-based methods
 * fail with IllegalArgumentException on a null key or value. Several replies are nested types,
 * such as StudentDataBean.StudentHomeworkBean and PaymentBean.PaymentListBean.
 */
public interface MoneyPunchCourseApi {

    // 邀请面试
    @POST("appSendInviteFace")
    Observable<SendInviteFaceBean> appSendInviteFace(@QueryMap Map<String, String> options);

    // 根据手机号查询教职工
    @POST("appCheckTeacherByPhone")
    Observable<CheckTeacherPhoneData> appCheckTeacherByPhone(@QueryMap Map<String, String> options);

    // 取消置顶/设置置顶
    @POST("appSetOrCancelTop")
    Observable<ResponseData> appSetOrCancelTop(@Query("claid") String claid, @Query("istop") String istop);

    // 机构版-班级-设置自定义排序
    @FormUrlEncoded
    @POST("appSetCustomSort")
    Observable<ResponseData> appSetCustomSort(@Field("classSort") String classSort);

    //添加班级/添加老师
    @POST("appAddClassOrTeacher")
    Observable<ResponseData> addClassOrTeacher(@QueryMap Map<String, String> options);

    //从其他班级添加学员
    @POST("appAddSutdentToCla")
    Observable<ResponseData> addStuFromClass(@QueryMap Map<String, String> options);

    //调课
    @POST("appAdjustmenCourse")
    Observable<ResponseData> appAdjustClass(@Query("newClaid") String newClaid, @Query("stid") String stid);

    //选班校验
    @POST("appChooseClassCheck")
    Observable<ResponseData> checkChooseClass(@QueryMap Map<String, String> options);

    //启动班
    @POST("appClassOnRead")
    Observable<ResponseData> appOpenClassCourse(@Query("claid") String claid);

    //结班
    @POST("appClassClosure")
    Observable<ResponseData> appClassClosure(@Query("claid") String claid, @Query("flg") String flg);

    //查询学员列表
    @POST("appFindSutdentList")
    Observable<StudentListBean> findStudentList(@QueryMap Map<String, String> options);

    // 创建班级
    @FormUrlEncoded
    @POST("appCreateClass")
    Observable<CopyClassResponse> createClass(@FieldMap Map<String, String> options);

    // 编辑班学员学费
    @POST("appUpdateStdpay")
    Observable<ResponseData> editStudentPay(@QueryMap Map<String, String> options);

    // 删除学员家长
    @POST("appDeleteStuParent")
    Observable<ResponseData> deleteStudentFamily(@QueryMap Map<String, String> options);

    //增加学员家长
    @POST("appAddStudentParents")
    Observable<ResponseData> appAddStudentFamily(@QueryMap Map<String, String> options);

    // 查询在读班级
    @POST("appOnReadClasssList")
    Observable<OnReadingClassBean> findClassReading(@QueryMap Map<String, String> options);

    // 学员分班
    @POST("appDivideIntoClasses")
    Observable<ResponseData> studentAssignClass(@QueryMap Map<String, String> options);

    // 查询班级或一对一
    @POST("appFindClassOrOVO")
    Observable<ClassOneToOneBean> findClassOneToOne(@QueryMap Map<String, String> options);

    // 查询班级绑定的课程信息
    @POST("appUpdateClassInfoEcho")
    Observable<ClassBindCourseBean> findClassBindCourse(@Query("claid") String claid);

    // 选择班级
    @POST("appStdpayChooseClass")
    Observable<ClassStuPayBean> findClassStudentPay(@QueryMap Map<String, String> options);

    // 新建课程
    @POST("appNewBuildCurriculum")
    Observable<ResponseData> updateCourse(@QueryMap Map<String, String> options);

    // 查询课程计费类型
    @POST("appFindCourseChargingMode")
    Observable<CourseChargePatternBean> findCourseChargePattern(@QueryMap Map<String, String> options);


    // 查询课程列表
    @POST("appStudentFindCurriculum")
    Observable<NewCourseBean> findCourseListStu(@QueryMap Map<String, String> options);

    // 查询课程
    @POST("appFindCurriculum")
    Observable<NewCourseBean> findCourse(@QueryMap Map<String, String> options);

    // 查询课程详情
    @POST("appFindCourseInfo")
    Observable<NewCourseDetailsBean> findCourseDetails(@QueryMap Map<String, String> options);

    // 课程删除
    @POST("appDeleteCurriculum")
    Observable<ResponseData> deleteCourse(@QueryMap Map<String, String> options);

    // 课程开启或关闭
    @POST("appSetCourseOpenOrClose")
    Observable<ResponseData> openCloseCourse(@QueryMap Map<String, String> options);

    // 修改教职工头像
    @FormUrlEncoded
    @POST("exempt/appUpdateTeacherFaceurl")
    Observable<ResponseData> updateTeacherFace(@FieldMap Map<String, String> options);

    // 机构版查询学员信息
    @POST("appFindStuDataDetails")
    Observable<StudentInfoBean> findStudentInfo(@QueryMap Map<String, String> options);

    // 修改学员资料
    @FormUrlEncoded
    @POST("appUpdateStuDataDetails")
    Observable<ResponseData> updateStudentInfo(@FieldMap Map<String, String> options);

    // 课程置为启用
    @POST("appRecoveryStdpay")
    Observable<ResponseData> resumeCourse(@QueryMap Map<String, String> options);

    // 转课
    @FormUrlEncoded
    @POST("appPayTransfer")
    Observable<ResponseData> changeCourse(@FieldMap Map<String, String> options);

    // 续费
    @FormUrlEncoded
    @POST("appRenewStdpay")
    Observable<ResponseData> renewalCourse(@FieldMap Map<String, String> options);

    // 修改学员头像
    @FormUrlEncoded
    @POST("appUpdateStudentFaceUrl")
    Observable<ResponseData> updateStudentFace(@FieldMap Map<String, String> options);

    // 修改家长头像
    @FormUrlEncoded
    @POST("appUpdateFamilyFaceUrl")
    Observable<ResponseData> updateFamilyFace(@FieldMap Map<String, String> options);

    // 课程恢复在读
    @POST("appOnReadStdpay")
    Observable<ResponseData> onReadingCourse(@QueryMap Map<String, String> options);

    // 批量导入学员
    @FormUrlEncoded
    @POST("appInputStudents")
    Observable<ResponseData> inputStudent(@FieldMap Map<String, String> options);

    // 机构端查询退费列表
    @POST("appFindRefundableStdpay")
    Observable<RefundBean> findRefundList(@QueryMap Map<String, String> options);

    // 结算课程
    @POST("appClosureStdpay")
    Observable<ResponseData> finishCourse(@QueryMap Map<String, String> options);

    // 退费
    @POST("appStudentReturnsStdpay")
    Observable<ResponseData> refund(@QueryMap Map<String, String> options);

    // 撤销已经提交的退费申请
    @POST("appRevokeReturnsStdpay")
    Observable<ResponseData> revokeRefund(@Query("stdid") String stdid);

    // 查询学员点滴
    @POST("appFindStuCommentRecord")
    Observable<ClassImageListModuleBean> findStudentGrowthTrack(@QueryMap Map<String, String> options);

    // 停课
    @POST("appStopStdpay")
    Observable<ResponseData> stopCourse(@QueryMap Map<String, String> options);

    // 从学员列表删除学员
    @POST("appDeleteStudent")
    Observable<ResponseData> deleteStudent(@QueryMap Map<String, String> options);

    // 从班级删除学员
    @POST("appClassRemoveStudent")
    Observable<ResponseData> deleteStudentFromClass(@QueryMap Map<String, String> options);

    // 查询学员作业
    @POST("appFindStuHomeworkRecord")
    Observable<StudentDataBean.StudentHomeworkBean> findStudentHomework(@QueryMap Map<String, String> options);

    // 查询学员出勤记录
    @POST("appFindStuPunchRecord")
    Observable<StudentDataBean.StudentAttendanceRecordsBean> findStudentAttendanceRecords(@QueryMap Map<String, String> options);

    // 查询学员课程展示
    @POST("appFindStuCourseInfo")
    Observable<StudentCourseDisplayBean> findStudentCourseDisplay(@QueryMap Map<String, String> options);

    // 查询课程计划
    @POST("appFindStuClassTablePlan")
    Observable<StudentDataBean.StudentCoursePlanBean> findStudentCoursePlan(@QueryMap Map<String, String> options);

    // 查询学员详情
    @POST("appFindStuDetails")
    Observable<StudentDetailsBean> findStudentDetails(@QueryMap Map<String, String> options);

    // 查询学员的课程
    @POST("appQueryStudentStdpay")
    Observable<MyCourseBean> findMyCourseList(@QueryMap Map<String, String> options);

    // 查询缴费课程列表
    @POST("appStdpay/getStdpayCourseList")
    Observable<PaymentBean.PaymentCourseBean> findPaymentCourseList(@QueryMap Map<String, String> options);

    // 查询缴费详情
    @POST("appStdpay/getStdpayByPrimaryKey")
    Observable<PaymentBean.PaymentDetailsBean> findPaymentDetails(@QueryMap Map<String, String> options);

    // 查询缴费记录列表
    @POST("appStdpay/getStdpayList")
    Observable<PaymentBean.PaymentListBean> findPaymentDetailsList(@QueryMap Map<String, String> options);

//  选择班级推送列表信息
    @POST("appChoiceClassSend")
    Observable<SelectClassOrCourseModel> selectClassAndCourse(@Query("systid") String systid);

//  查询可选入班级的学员列表
    @POST("appChooseSutdentList")
    Observable<StudentListBean> selectStudentListToClass(@QueryMap Map<String, String> options);

    // 为学员购买课程
    @POST("appBuyCourseForStd")
    Observable<ResponseData> studentToPayCourse(@QueryMap Map<String, String> options);

    // 修改缴费结束时间
    @POST("appUpdateStdpayEndtime")
    Observable<ResponseData> updatePayEndTime(@QueryMap Map<String, String> options);

}
