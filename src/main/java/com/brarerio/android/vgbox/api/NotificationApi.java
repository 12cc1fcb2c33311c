/*
 * Retrofit endpoints for reminder notices from organisations, merchants and students: listing
 * records and drafts, choosing recipients, creating, updating and sending notices, and deleting
 * them. Each returns an RxJava 1 Observable. Most calls pass a String map as URL query parameters.
 * The create and draft calls send a form body, and appSendNotice posts a whole serialised object.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AddNotificationBean;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationDetailsBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.NoticeCommitBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Description: 提醒功能
 */
public interface NotificationApi {

    //==================机构提醒功能======================
    /**
     * 获取机构通知记录列表
     {
     deviceid:手机唯一标识  必填
     phone:手机号码   必填
     type:提醒状态（1：未阅读；2：已阅读；共用字段，表示每个接口的标识）  必填
     name:老师名字  非必填
     page：起始位置 必填
     size：长度 必填
     stnoticequery String  1今日提醒  2累计提醒   必填
     }
     * @param params
     * @return
     */
    @POST("appFindNoticeRecords")
    Observable<NotificationBean> findNoticeRecords(@QueryMap Map<String, String> params);

    /**
     * Drafts decode into NotificationBean, the same type as sent notice records.
     */
    @POST("appFindNoticeDrafts")
    Observable<NotificationBean> findNoticeDrafts(@QueryMap Map<String, String> params);

    /**
     * This and the next three calls load candidate recipients by class, student, teacher and
     * one-to-one group, each into its own bean type.
     */
    @POST("appNoticeClaList")
    Observable<ClassListSendObjectBean> appFindClassList(@QueryMap Map<String, String> params);

    @POST("appNoticeStdList")
    Observable<StudentListSendOjectBean> appFindStudentList(@QueryMap Map<String, String> params);

    @POST("appNoticeTeaList")
    Observable<TeacherListSendObjectBean> appFindTeacherList(@QueryMap Map<String, String> params);

    @POST("appNoticeOneForOneList")
    Observable<OTOListSendObjectBean> appFindOTOList(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request carries no parameters of its own; the next method hits
     * the same path and adds only onlineStudy.
     */
    @POST("appNoticeObjectNum")
    Observable<NoticeObjectNum> appFindObjectNum();

    /**
     * When onlineStudy is null Retrofit drops the parameter, and the request matches
     * appFindObjectNum.
     */
    @POST("appNoticeObjectNum")
    Observable<NoticeObjectNum> appFindObjectNumFromOnlineLesson(@Query("onlineStudy") String onlineStudy);

    @POST("appFindNoticeTemplate")
    Observable<NoticeTemplateBean> findNoticeTemplate(@QueryMap Map<String, String> params);

    /**
     * Unlike its neighbours, this path sits under the static/ prefix.
     */
    @POST("static/findNoticeDetails")
    Observable<NotificationDetailsBean> findNoticeDetails(@QueryMap Map<String, String> params);

    @POST("appFindNoticeStdList")
    Observable<SelectRemindStuList> getRemindStuList(@QueryMap Map<String, String> params);

    @POST("appFindNoticeClanameList")
    Observable<CourseBean> getCourseList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appAddNoticeRecords")
    Observable<AddNotificationBean> addNoticeRecords(@FieldMap Map<String, String> params);

    /**
     * Updating a draft returns CreateDraftBean, the same type as creating one below.
     */
    @FormUrlEncoded
    @POST("appUpdateNoticeDrafts")
    Observable<CreateDraftBean> appUpdateNoticeDraft(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appAddNoticeDrafts")
    Observable<CreateDraftBean> addNoticeDrafts(@FieldMap Map<String, String> params);

    /**
     * Unlike the draft calls above, this update sends its map as query parameters.
     */
    @POST("appUpdateSendingNoticeRecord")
    Observable<ResponseData> appUpdateSendingNoticeRecord(@QueryMap Map<String, String> params);


    //=================商户提醒功能==========================

    /**
     * 获取提醒列表
     * 参数:状态，时间，手机号或者小活码	status	String	is_remind=0待提醒 is_remind=1历史提醒
     * @param params
     * @return
     */
    @POST("appFindToastNotifier")
    Observable<NotificationBean> findNoticeList(@QueryMap Map<String, String> params);


    //==============学员端提醒列表功能=============================

    /**
     * 学员端按手机号筛选机构
     * @param params
     * @return
     */
    @POST("appScreenOrgidByPhone")
    Observable<NotificationFilterBean> findOrgFilterList(@QueryMap Map<String, String> params);


    //=================学员端 删除 功能==========================

    /**
     * 删除
     * @param params
     * @return
     */
    @POST("appStuDeleteNotifyById")
    Observable<ResponseData> appStuNoticeDelete(@QueryMap Map<String, String> params);

    /**
     * The notice object is the request body, converted by whichever converter the Retrofit
     * instance was built with, instead of being sent as string pairs.
     */
    @POST("appSendNotices")
    Observable<ResponseData> appSendNotice(@Body NoticeCommitBean noticeCommitBean);

    /**
     * Potential enrolled students come from a nested path and decode into
     * EnrollManageStudentsBean.
     */
    @POST("appEnrolStudentsManage/getEnrolStudentList")
    Observable<EnrollManageStudentsBean> appFindPotential(@QueryMap Map<String, String> params);

}
