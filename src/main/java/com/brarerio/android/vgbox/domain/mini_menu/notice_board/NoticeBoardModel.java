/*
 * Declares the asynchronous operations of the notice board. They delete classes, courses, students
 * and teachers, and they read today's counts, sign-ins, punch records, backlog items, and class,
 * teacher and schedule lists. They also submit info updates, class assignments and punches. Every
 * method takes a String-to-String parameter map and returns nothing. The result arrives later
 * through a CommonCallback typed with the expected bean, or an error message arrives instead.
 * NoticeBoardModelImpl in this package implements it.
 */
package com.brarerio.android.vgbox.domain.mini_menu.notice_board;

import com.common.android.applib.base.CommonCallback;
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

public interface NoticeBoardModel {

    /**
     * 删除班级
     * @param map
     * @param callback
     */
    void deleteClass(Map<String, String> map, CommonCallback<ResponseData> callback);

    /**
     * Like deleteClass, the caller chooses the parameter keys and puts them in the map, and the
     * outcome comes back only through callback, never as a return value.
     */
    void deleteCourse(Map<String, String> map, CommonCallback<ResponseData> callback);

    void deleteStu(Map<String, String> map, CommonCallback<ResponseData> callback);

    void deleteTea(Map<String, String> map, CommonCallback<ResponseData> callback);

    void findOptimizeInfo(Map<String, String> map, CommonCallback<OptimizeInfoBean> callback);

    /**
     * 获取今日签到的信息
     * @param map
     * @param callback
     */
    void findTodaySignIn(Map<String, String> map, CommonCallback<NoticeBoardSignInBean> callback);

    /**
     * Delivers only the nested SignInConditionBean type of NoticeBoardSignInBean, not the whole
     * bean that findTodaySignIn delivers.
     */
    void findTodaySignInCondition(Map<String, String> map, CommonCallback<NoticeBoardSignInBean.SignInConditionBean> callback);

    void getBacklogDetails(Map<String, String> map, CommonCallback<NoticeBoardBacklogDetailsBean> callback);

    void getBacklogList(Map<String, String> map, CommonCallback<NoticeBoardBacklogListBean> callback);

    void getClassList(Map<String, String> map, CommonCallback<ClassInfoBean> callback);

    /**
     * getNoticeBoardClockedStu and getNoticeBoardStu deliver the same NoticeBoardStuBean type, so
     * the same handling code can consume either result.
     */
    void getNoticeBoardClockedStu(Map<String, String> map, CommonCallback<NoticeBoardStuBean> callback);

    /**
     * Shares NoticeBoardTeaBean as its result type with getNoticeBoardTea, while getTeaPunchList
     * uses the separate NoticeBoardTeaPunchBean.
     */
    void getNoticeBoardClockedTea(Map<String, String> map, CommonCallback<NoticeBoardTeaBean> callback);

    void getNoticeBoardNum(Map<String, String> map, CommonCallback<NoticeBoardNumBean> callback);

    void getNoticeBoardStu(Map<String, String> map, CommonCallback<NoticeBoardStuBean> callback);

    void getNoticeBoardTea(Map<String, String> map, CommonCallback<NoticeBoardTeaBean> callback);

    void getTeaPunchList(Map<String, String> map, CommonCallback<NoticeBoardTeaPunchBean> callback);

    void getTeacherList(Map<String, String> map, CommonCallback<TeacherMsgBean> callback);

    void getTodayCourseSchedule(Map<String, String> map, CommonCallback<OrgCoursePlanListBean> callback);

    /**
     * The update and assignment operations here and below all report through a plain ResponseData
     * rather than a dedicated bean.
     */
    void optimizeStudentInfo(Map<String, String> map, CommonCallback<ResponseData> callback);

    void optimizeTeacherInfo(Map<String, String> map, CommonCallback<ResponseData> callback);

    void stuAllotClass(Map<String, String> map, CommonCallback<ResponseData> callback);

    void stuPunchId(Map<String, String> map, CommonCallback<ResponseData> callback);

    void teaPunchId(Map<String, String> map, CommonCallback<ResponseData> callback);
}
