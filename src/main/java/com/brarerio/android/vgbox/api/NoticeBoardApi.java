/*
 * Retrofit endpoints for an organisation's daily notice board: the course schedule for a date,
 * backlog events, today's student and teacher lists and check-ins, and management actions such as
 * assigning or deleting students, teachers, classes and lessons. Every method returns an RxJava 1
 * Observable, so the HTTP request is made when a subscriber attaches, and subscribing again sends
 * it again. Parameters travel as a String map. Apart from student check-in, the map is appended as
 * URL query parameters on a POST. The interface keeps no state, and no method depends on another
 * being called first.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.bean.NoticeBoardNumBean;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.bean.OptimizeInfoBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NoticeBoardApi {

    /**
     * 指定日期查询课表
     * @param params authId rbiid date
     * @return
     */
    @POST("appFindCoursePlanByDate")
    Observable<OrgCoursePlanListBean> appOrgGetCourseSchedule(@QueryMap Map<String, String> params);

    /**
     * 获取待办事项详情
     * @param params teacherid claid authId
     * @return
     */
    @POST("appEventsImperfect")
    Observable<NoticeBoardBacklogDetailsBean> findBacklogEventDetails(@QueryMap Map<String, String> params);

    /**
     * 获取待办事项列表
     * @param params authId rbiid
     * @return
     */
    @POST("appEventsImperfectList")
    Observable<NoticeBoardBacklogListBean> findBacklogEventList(@QueryMap Map<String, String> params);

    /**
     * 获取今日便签数量
     * @param params
     * @return
     */
    @POST("appTodayNoticeBoard")
    Observable<NoticeBoardNumBean> findNoticeBoardNum(@QueryMap Map<String, String> params);

    /**
     * 获取便签学员列表
     * @param params
     * @return
     */
    @POST("appTodayNoticeBoardStu")
    Observable<NoticeBoardStuBean> findNoticeBoardStu(@QueryMap Map<String, String> params);

    /**
     * 获取便签学员列表（今日打卡）
     * @param params
     * @return
     */
    @POST("appTodayHavePunchCardStu")
    Observable<NoticeBoardStuBean> findNoticeBoardClockedStu(@QueryMap Map<String, String> params);

    /**
     * 获取便签老师列表
     * @param params
     * @return
     */
    @POST("appTeaPunchList")
    Observable<NoticeBoardTeaBean> findNoticeBoardTeaList(@QueryMap Map<String, String> params);

    /**
     * 获取便签老师列表（今日打卡）
     * @param params
     * @return
     */
    @POST("appTeaAlreadyPunchList")
    Observable<NoticeBoardTeaBean> findNoticeBoardClockedTea(@QueryMap Map<String, String> params);

    /**
     * 查找老师班级
     * @param params
     * @return
     */
    @POST("appFindOrgTeaClaListByUid")
    Observable<ClassInfoBean> findOrgTeaClaList(@QueryMap Map<String, String> params);

    /**
     * 分类学员
     * @param params
     * @return
     */
    @POST("appClassificationOfStu")
    Observable<ResponseData> stuAllotClass(@QueryMap Map<String, String> params);

    /**
     * 删除学员
     * @param params
     * @return
     */
    @POST("appDeleteClassStfamily")
    Observable<ResponseData> deleteStu(@QueryMap Map<String, String> params);

    /**
     * 获取机构老师列表
     * @param params
     * @return
     */
    @POST("appfindOrgTecherList")
    Observable<TeacherMsgBean> findOrgTeacherList(@QueryMap Map<String, String> params);

    /**
     * 删除老师
     * @param params
     * @return
     */
    @POST("appDeleteTeacher")
    Observable<ResponseData> deleteTea(@QueryMap Map<String, String> params);

    /**
     * 删除机构课表中的一堂课
     * @param params
     * @return
     */
    @POST("appDelCourseByOrgid")
    Observable<ResponseData> deleteCourse(@QueryMap Map<String, String> params);

    /**
     * 老师完善信息
     * @param params
     * @return
     */
    @POST("appUpdateTemporaryTeacherInfo")
    Observable<ResponseData> optimizeTeacherInfo(@QueryMap Map<String, String> params);

    /**
     * 学员完善信息
     * @param params
     * @return
     */
    @POST("appUpdateTemporaryStudentInfo")
    Observable<ResponseData> optimizeStudentInfo(@QueryMap Map<String, String> params);

    /**
     * 学员打卡
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appCreateStudentAttendance")
    Observable<ResponseData> stuPunchIn(@FieldMap Map<String, String> params);

    /**
     * 老师打卡
     * @param params
     * @return
     */
    @POST("appTeacherpunch")
    Observable<ResponseData> teaPunchIn(@QueryMap Map<String, String> params);

    /**
     * 删除班级
     * @param params
     * @return
     */
    @POST("appDelClasses")
    Observable<ResponseData> deleteClass(@QueryMap Map<String, String> params);

    /**
     * 修改班级
     * @param params
     * @return
     */
    @POST("appClassTableUpdateInfoByID")
    Observable<OptimizeInfoBean> findOptimizeInfo(@QueryMap Map<String, String> params);

    /**
     * 获取今日打卡信息
     * @param params
     * @return
     */
    @POST("appTodayHaveSignStu")
    Observable<NoticeBoardSignInBean> findTodaySignIn(@QueryMap Map<String, String> params);

    /**
     * 获取今日打卡状况
     * @param params
     * @return
     */
    @POST("appTodaySignStuCondition")
    Observable<NoticeBoardSignInBean.SignInConditionBean> findTodaySignInCondition(@QueryMap Map<String, String> params);

    /**
     * 老师打卡统计
     * @param
     * @return
     */
    @POST("appNewTeaPunchList")
    Observable<NoticeBoardTeaPunchBean> findTeaPunchList(@QueryMap Map<String, String> params);
}
