/*
 * Declares the Retrofit endpoints for enrollment management. They cover potential students and
 * their follow-up logs, follow-up people and methods, intended courses, source categories, staff
 * permissions, the sign-up QR code and its form settings, SMS code checks and follow-up reminders.
 * Nearly every path sits under appEnrolStudentsManage/, but sendCode posts to
 * static/appSendCheckcode. Lookups and small edits put a caller-built map in the query string.
 * Creating or editing a student, writing a new follow-up log, saving permissions and saving QR
 * settings send a form-encoded body instead. Each method returns an rx Observable that issues the
 * POST when subscribed.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollManageStuNumBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;
import com.brarerio.android.vgbox.bean.EnrollStudentsQRCodeBean;
import com.brarerio.android.vgbox.bean.FollowMethodBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * saveIntentCourses is the one call that sends a whole List of EnrollIntentionCourseBean.ListBean
 * as the request body, serialized by the converter registered on the Retrofit instance.
 * getEnrollPermission sends no parameters at all. findFollowRemind reuses EnrollManageStudentsBean
 * and findFollowNoticeNum reuses EnrollManageStuNumBean, so reminder results parse like the
 * student list and the student count. addEnrollFollowMethod posts to batchEditFollowModeType, and
 * allocateFillRecord posts to createFollowLog. A null map passed to any QueryMap or FieldMap
 * method makes Retrofit throw.
 */
public interface EnrollManageApi {
    /**
     * 招生管理中，经过登录验证，获取当前机构下的潜在学生列表
     */
    @POST("appEnrolStudentsManage/getEnrolStudentList")
    Observable<EnrollManageStudentsBean> findEnrollManageStudents(@QueryMap Map<String, String> params);

    /**
     * 获取当前机构下的跟进人列表
     */
    @POST("appEnrolStudentsManage/getFollowList")
    Observable<FollowPeopleBean> findFollowPeopleList(@QueryMap Map<String, String> params);

    /**
     * 获取当前机构下的跟进方式
     */
    @POST("appEnrolStudentsManage/getFollowModeTypeList")
    Observable<FollowMethodBean> findFollowMethodList(@QueryMap Map<String, String> params);

    /**
     * 获取当前机构下的意向课程
     */
    @POST("appEnrolStudentsManage/getEnrStuIntentionalCourseList")
    Observable<EnrollIntentionCourseBean> findIntentionCourseList(@QueryMap Map<String, String> params);

    /**
     * 获取当前机构下的来源列表
     */
    @POST("appEnrolStudentsManage/getEnrolStudentsTypeList")
    Observable<EnrollMangeComeFromBean> findComeFromList(@QueryMap Map<String, String> params);

    /**
     * 统计潜在学员人数
     */
    @POST("appEnrolStudentsManage/countEnrolStudent")
    Observable<EnrollManageStuNumBean> findStuentLoggingNum(@QueryMap Map<String, String> params);


    /**
     * 添加潜在学生
     */
    @FormUrlEncoded
    @POST("appEnrolStudentsManage/createEnrolStudent")
    Observable<ResponseData> addPotentialStudent(@FieldMap Map<String, String> params);

    /**
     * 添加自定义来源
     */
    @POST("appEnrolStudentsManage/createEnrolStudentsType")
    Observable<ResponseData> addCustomComeFrom(@QueryMap Map<String, String> params);

    /**
     * 修改来源
     */
    @POST("appEnrolStudentsManage/editEnrolStudentsType")
    Observable<ResponseData> updateCustomComeFrom(@QueryMap Map<String, String> params);

    /**
     * 删除来源
     */
    @POST("appEnrolStudentsManage/deleteEnrolStudentsType")
    Observable<ResponseData> deleteCustomComeFrom(@QueryMap Map<String, String> params);

    /**
     * 获取招生管理权限
     */
    @POST("appEnrolStudentsManage/selectTeaJurisdiction")
    Observable<EnrollPermissionBean> getEnrollPermission();

    /**
     * 编辑招生管理权限
     */
    @FormUrlEncoded
    @POST("appEnrolStudentsManage/updateTeaJurisdiction")
    Observable<StringResponseData> updateEnrollPermission(@FieldMap Map<String, String> params);

    /**
     * 修改跟进方式
     */
    @POST("appEnrolStudentsManage/editFollowModeType")
    Observable<ResponseData> editEnrollFollowMethod(@QueryMap Map<String, String> params);

    /**
     * 添加跟进方式
     */
    @POST("appEnrolStudentsManage/batchEditFollowModeType")
    Observable<ResponseData> addEnrollFollowMethod(@QueryMap Map<String, String> params);

    /**
     * 删除跟进方式
     */
    @POST("appEnrolStudentsManage/deleteFollowModeType")
    Observable<ResponseData> deleteEnrollFollowMethod(@QueryMap Map<String, String> params);

    /**
     * 删除学生
     */
    @POST("appEnrolStudentsManage/deleteEnrolStudent")
    Observable<ResponseData> deleteEnrollStu(@QueryMap Map<String, String> params);

    /**
     * 添加意向课程
     */
    @POST("appEnrolStudentsManage/createEnrStuIntentionalCourse")
    Observable<ResponseData> addIntentionCourse(@QueryMap Map<String, String> params);

    /**
     * 批量修改意向课程
     */
    @POST("appEnrolStudentsManage/saveEnrStuIntentionalCourseList")
    Observable<ResponseData> saveIntentCourses(@Body List<EnrollIntentionCourseBean.ListBean> data);

    /**
     * 删除意向课程
     */
    @POST("appEnrolStudentsManage/deleteEnrStuIntentionalCourse")
    Observable<ResponseData> deleteIntentionCourse(@QueryMap Map<String, String> params);

    /**
     * 编辑潜在学生
     */
    @FormUrlEncoded
    @POST("appEnrolStudentsManage/editEnrolStudent")
    Observable<ResponseData> editEnrollStu(@FieldMap Map<String, String> params);

    /**
     * 锁定潜在学生
     */
    @POST("appEnrolStudentsManage/lockEnrolStudent")
    Observable<ResponseData> lockEnrollStu(@QueryMap Map<String, String> params);

    /**
     * 解锁潜在学生
     */
    @POST("appEnrolStudentsManage/unlockEnrolStudent")
    Observable<ResponseData> unLockEnrollStu(@QueryMap Map<String, String> params);

    /**
     * 查询潜在学生信息
     */
    @POST("appEnrolStudentsManage/getEnrolStudentByPrimaryKey")
    Observable<EnrollManageFollowRecordDetailsBean> findFollowRecordDetails(@QueryMap Map<String, String> params);

    /**
     * 添加跟进记录
     */
    @FormUrlEncoded
    @POST("appEnrolStudentsManage/createFollowLog")
    Observable<ResponseData> allocateFillRecord(@FieldMap Map<String, String> params);


    /**
     * 修改跟进记录
     */
    @POST("appEnrolStudentsManage/editFollowLog")
    Observable<ResponseData> editFollowRecord(@QueryMap Map<String, String> params);


    /**
     * 查询当前潜在学生的跟进记录
     */
    @POST("appEnrolStudentsManage/getFollowLogList")
    Observable<EnrollMangeCommunicationRecordBean> findCommunicationRecord(@QueryMap Map<String, String> params);

    /**
     * 获取二维码
     */
    @POST("appEnrolStudentsManage/getQrCode")
    Observable<EnrollStudentsQRCodeBean> getAdvertiseQrCode(@Query("authId") String authId);

    /**
     * APP查询当前机构扫码登记设置
     */
    @POST("appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid")
    Observable<EnrollOptionsSettingsBean> findQrCodeOptionsSettings(@QueryMap Map<String, String> params);

    /**
     * APP编辑/添加当前机构扫码登记设置
     */
    @FormUrlEncoded
    @POST("appEnrolStudentsManage/editEnrStuQrcodeSetting")
    Observable<ResponseData> saveQrCodeOptionsSettings(@FieldMap Map<String, String> params);


    /**
     * 发送短信验证码
     */
    @POST("static/appSendCheckcode")
    Observable<ResponseData> sendCode(@Query("phone") String phone);

    /**
     * 验证短信验证码
     */
    @POST("appEnrolStudentsManage/verificationCode")
    Observable<ResponseData> validatePhone(@QueryMap Map<String, String> params);


    /**
     * 查询跟进提醒
     */
    @POST("appEnrolStudentsManage/getFollowRemind")
    Observable<EnrollManageStudentsBean> findFollowRemind(@Query("authId") String authId);


    /**
     * APP统计该机构下的跟进提醒人数
     */
    @POST("appEnrolStudentsManage/countFollowRemind")
    Observable<EnrollManageStuNumBean> findFollowNoticeNum(@QueryMap Map<String, String> params);
}
