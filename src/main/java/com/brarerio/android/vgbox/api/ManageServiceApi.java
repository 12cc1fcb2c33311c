/*
 * Declares the Retrofit endpoints for organization management: classes, students, parents and
 * teachers, follows and fans, invitations, organization lists and search, quitting an
 * organization, and logging out. Every method returns an RxJava 1 Observable that issues its POST
 * only when subscribed. Most calls pass a string map as URL query parameters. batchStuRequest,
 * findRelationByRid and acceptInvationInfo send named form fields in the body, and a few take a
 * single authId query value or nothing at all. Two paths carry a code/ or static/ prefix and
 * resolve under that segment of the base URL.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.bean.BatchStuResult;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.FansOrgsBean;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.InstructionsClassBeans;
import com.brarerio.android.vgbox.bean.InstructionsStuBean;
import com.brarerio.android.vgbox.bean.InviteCountBean;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.ManageParentBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.bean.NormalOrgListBean;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.bean.OrgGuaranteeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherInfo;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UserUnLikeBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ManageServiceApi {
    /**
     * 添加班级
     */
    @POST("appCreateNewClass")
    Observable<StringResponseData> addClass(@QueryMap Map<String, String> appMap);

    /**
     * 编辑班级
     */
    @POST("appUpdateClassesInfo")
    Observable<StringResponseData> editClass(@QueryMap Map<String, String> appMap);

    /**
     * 删除班级
     */
    @POST("appDelClasses")
    Observable<StringResponseData> deleteClass(@QueryMap Map<String, String> appMap);

    /**
     * 添加 学生
     */
    @POST("appAddStudent")
    Observable<StringResponseData> addStudent(@QueryMap Map<String, String> appMap);

    /**
     * 编辑 学生
     */
    @POST("appUpdateClassMembersInfo")
    Observable<ManageStudentBean> editStudent(@QueryMap Map<String, String> appMap);

    /**
     * 添加 家长
     */
    @POST("appAddParents")
    Observable<StringResponseData> addParent(@QueryMap Map<String, String> appMap);

    /**
     * 添加 老师
     */
    @POST("appAddTeacher")
    Observable<AddTeacherResponseData> addTeacher(@QueryMap Map<String, String> appMap);

    /**
     * 添加我的关注
     */
    @POST("appAddMyconcern")
    Observable<StringResponseData> addMyConcern(@QueryMap Map<String, String> appMap);

    /**
     * 机构班级列表
     */
    @POST("appfindClassesList")
    Observable<ClassListBean> findClassList(@QueryMap Map<String, String> appMap);

    /**
     * 编辑页面的班级列表
     */
    @POST("appClassesListView")
    Observable<InstructionsClassBeans> findInstructionClassList(@QueryMap Map<String, String> appMap);

    /**
     * 根据班级id查询考勤报告列表
     */
    @POST("code/appfindStudentListView")
    Observable<InstructionsStuBean> appfindParentListByClaid(@QueryMap Map<String, String> appMap);

    /**
     * 我的机构-班级 查询 学生列表
     */
    @POST("appfindStudentListByClaid")
    Observable<ManageStudentBean> findStudentsList(@QueryMap Map<String, String> appMap);

    /**
     * 我的机构-班级 查询 家长列表
     */
    @POST("appfindParentListByClaid")
    Observable<ManageParentBean> findParentsList(@QueryMap Map<String, String> appMap);

    /**
     * 机构 添加老师页面  获取老师列表
     */
    @POST("appfindAddclassTecherList")
    Observable<TeacherMsgBean> findOrgTeacherList(@QueryMap Map<String, String> appMap);

    /**
     * 我的机构-老师页面 老师列表
     */
    @POST("appfindTecherList")
    Observable<TeacherMsgBean> findTeacherList(@QueryMap Map<String, String> appMap);

    /**
     * 通过手机查询老师，用于机构添加老师页面
     */
    @POST("appCheckTeacherByPhone")
    Observable<CheckTeacherPhoneData> acheckteacherphone(@QueryMap Map<String, String> appMap);

    /**
     * 机构端老师页的编辑
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("appTeacherUpdate")
    Observable<TeacherMsgBean> appTeacherUpdate(@QueryMap Map<String, String> appMap);

    /**
     * 添加备注
     */
    @POST("appAddNewRemark")
    Observable<StringResponseData> addComment(@QueryMap Map<String, String> appMap);

    /**
     * 批量导入我的学生
     */
    @FormUrlEncoded
    @POST("appAddStudentDirectory")
    Observable<BatchStuResult> batchStuRequest(@Field("authId") String authId, @Field("phone") String phone,
                                               @Field("stname") String stname, @Field("claid") String claid,
                                               @Field("groupId") String orgId);

    /**
     * 根据当前的账号更新当前的学生信息
     * 机构端家长变更
     */
    @POST("appupdateUserRidByUid")
    Observable<ResponseData> appupdateUserRidByUid(@QueryMap Map<String, String> appMap);

    /**
     * 查询我的学生/我的老师
     */
    @POST("appfindMyTeacherInfo")
    Observable<TeacherInfo> appfindMyTecherInfo(@QueryMap Map<String, String> appMap);

    /**
     * 查询我的机构/更多机构列表
     */
    @POST("appfindOrganizationList")
    Observable<NearbyOrgsBean> findNearbyOrgList(@QueryMap Map<String, String> appMap);

    /**
     * 筛选查询机构列表
     */
    @POST("appfindSelfOrganizationList")
    Observable<MyOrgsBean> findMyOrgsList(@QueryMap Map<String, String> appMap);

    /**
     * 关注机构列表查询
     */
    @POST("appfindConcernOrganizationList")
    Observable<AttendListBean> findConcernOrgList(@QueryMap Map<String, String> appMap);

    /**
     * 关注机构列表查询，按关注机构列表页的字段读取
     */
    @POST("appfindConcernOrganizationList")
    Observable<com.brarerio.android.vgbox.bean.ConcernOrgBean> findConcernOrgs(@QueryMap Map<String, String> appMap);

    /**
     * 查询我的粉丝机构列表
     */
    @POST("appfindFunsOrganizationList")
    Observable<FansOrgsBean> findFansOrganizationList(@QueryMap Map<String, String> appMap);

    /**
     * 查询贵宾信息服务机构列表
     */
    @POST("appfindCreditOrganizationList")
    Observable<OrgGuaranteeBean> appfindCreditOrganizationList(@Query("authId") String authId);


    /**
     * 机构与会员查看
     */
    @POST("appFindOrgCnt")
    Observable<OrgCountBean> findOrgCount(@QueryMap Map<String, String> appMap);

    /**
     * 机构ID获取 被框的通知
     */
    @POST("appFindUserUnlikeCount")
    Observable<UserUnLikeBean> appFindUserUnlikeCount(@QueryMap Map<String, String> appMap);

    /**
     * 新建邀请
     */
    @POST("appParentInviteUsers")
    Observable<StringResponseData> inviteUser(@QueryMap Map<String, String> appMap);

    /**
     * 删除班级学生，家长，老师
     */
    @POST("appDeleteClassStfamily")
    Observable<StringResponseData> deleteMember(@QueryMap Map<String, String> appMap);

    /**
     * 删除老师
     */
    @POST("appDeleteTeacher")
    Observable<ResponseData> appDeleteTeacher(@QueryMap Map<String, String> appMap);

    /**
     * 查库预热字段redis
     */
    @POST("appSaveRedisTime")
    Observable<ResponseData> appSaveRedisTime(@QueryMap Map<String, String> appMap);

    /**
     * 查询机构老师列表
     */
    @POST("appfindOrgTecherList")
    Observable<TeacherMsgBean> appfindOrgTecherList(@QueryMap Map<String, String> appMap);

    /**
     * 查询我发送的邀请/未读邀请
     */
    @POST("appfindInviteRecordList")
    Observable<InviteListBean> findInviteList(@QueryMap Map<String, String> appMap);

    /**
     * Overloads findInviteList with no parameters, and Java tells the two versions apart by
     * argument count. This one posts to appfindUnReadInvitation instead of
     * appfindInviteRecordList, while still decoding into the same InviteListBean. A call site that
     * passes a map gets the sent-invitation records, and one that passes nothing gets unread
     * invitations. Adding or dropping the map argument therefore quietly switches endpoints.
     */
    @POST("appfindUnReadInvitation")
    Observable<InviteListBean> findInviteList();

    /**
     * 根据邀请id去查询邀请详情
     */
    @FormUrlEncoded
    @POST("appFindRelationsByRid")
    Observable<InviteRelationListBean> findRelationByRid(@Field("rid") String rid,
                                                         @Field("authId") String authId);


    /**
     * 接受/拒绝邀请
     */
    @FormUrlEncoded
    @POST("appReadInvitation")
    Observable<ResponseData> acceptInvationInfo(@Field("rids") String rids);

    /**
     * 老师接受邀请
     */
    @POST("appTecherAccetpInvite")
    Observable<StringResponseData> teacherAcceptInvite(@QueryMap Map<String, String> appMap);

    /**
     * 家长接受邀请
     */
    @POST("appParentAccetpInvite")
    Observable<StringResponseData> parentAcceptInvite(@QueryMap Map<String, String> appMap);

    /**
     * 查询自己创建的机构列表
     */
    @POST("appMyOrgList")
    Observable<NormalOrgListBean> findNormalOrgList();

    /**
     * 统计我邀请的数量
     */
    @POST("appfindMyInviteRecordSize")
    Observable<InviteCountBean> findUnAceptCount(@Query("authId") String authId);

    /**
     * 学生、家长退出机构/取消待退出机构
     */
    @POST("appQuitClassStfamily")
    Observable<ResponseData> appQuitClassStfamily(@QueryMap Map<String, String> appMap);

    /**
     * 取消/退出机构
     */
    @POST("appStudentCancelRetire")
    Observable<ResponseData> appQuitCancleRetire(@QueryMap Map<String, String> appMap);
    /**
     * 机构搜索
     */
    @POST("appFindUZOrgList")
    Observable<NearbyOrgsBean> findZoneOrgList(@QueryMap Map<String, String> appMap);

    /**
     * 根据课程id查询班级
     * @param appMap
     * @return
     */
    @POST("appFindClassByCourseid")
    Observable<FindClassByCourseIdResponse> appFindClassByCourseid(@QueryMap Map<String, String> appMap);

    /**
     * 登出
     * @param authid
     * @param type
     * @return
     */
    @POST("static/apploginout")
    Observable<StringResponseData> loginOut(@Query("authId") String authid, @Query("flg")String type);
}
