/*
 * Declares the contracts for the teacher-centre screens: one model interface for the network
 * operations, then a View and Presenter interface pair for each screen. Each view exposes getters
 * for the input values a screen holds and callbacks for results and errors. Each presenter exposes
 * argument-free actions that produce those results. The model never returns values directly; every
 * result travels through a CommonCallback. The nested annotation groups the punch-type string
 * codes.
 */
package com.brarerio.android.vgbox.presentation.tea_center;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.GpsLocationBean;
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
import com.brarerio.android.vgbox.bean.WifiInfoBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeaCenterContact {

    /**
     * Every method returns void and reports its outcome only through the CommonCallback it is
     * given, as onSuccess or onError. Methods that take a Map send string keys and values as
     * request parameters; this interface does not fix which keys are expected.
     */
    public interface TeaCenterModel {

        //设置教师打卡规则
        void setTeaPunchInRule(Map<String, String> parameters, CommonCallback<ResponseData> callback);

        //查询教师资料
        void queryTeacherInfo(String id, CommonCallback<TeacherData> callback);

        //查询教师的课程和班级
        void queryCourseAndClass(String id, CommonCallback<TeaCourseAndClassResponse> callback);

        //打卡
        void punchIn(String id, String punchInfo, String type, CommonCallback<ResponseData> callback);

        //查询教师可选择的课程
        void getTeacherExcludeCourse(String uid, String sorttype, String sortrule, CommonCallback<NewCourseBean> callback);

        //查询教师可选择的班级
        void getTeacherExcludeClass(String uid, CommonCallback<ClassStuPayBean> callback);

        //获取教师打卡信息
        void getTeaPunchInInfo(CommonCallback<TeaPunchInInfo> callback);

        //获取教师打卡流水
        void getTeaPunchInRec(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticMonthData> callback);

        //获取主页教师中心
        void getNearByTeaData(Map<String, String> parameters, CommonCallback<NearByTeaBean> callback);

        //教师签到statistic
        void getOrgAttendStatistics(Map<String, String> parameters, CommonCallback<OrgStatisticsResponse> callback);

        //监测是否重名
        void checkTeacherPhoneAndName(Map<String, String> parameters, CommonCallback<TeacherRepeatInfoResponse> callback);

        //获取教师课程消耗记录
        void getTeaCourseConsumeRec(Map<String, String> parameters, CommonCallback<TeaCourseConsumeRecResponse> callback);

        //获取教师课表
        void getTeaCoursePlan(Map<String, String> parameters, CommonCallback<TeaCoursePlanResponse> callback);

        //添加教师关联课程或班级
        void addCourseOrClass(Map<String, String> parameters, CommonCallback<ResponseData> callback);

        //移除教师关联课程或班级
        void deleteCourseOrClass(Map<String, String> parameters, CommonCallback<ResponseData> callback);

        //获取教师打卡规则
        void getTeaPunchInRules(CommonCallback<TeaPunchInRuleBean> callback);

        //按月统计教师打卡数据
        void getStatisticByMonth(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticMonthData> callback);

        //按日统计教师打卡数据
        void getStatisticByDay(Map<String, String> parameters, CommonCallback<TeaPunchInStatisticDayData> callback);
    }

    //教师打卡详情
    public interface TeaPunchInView extends BaseView<TeaPunchInPresenter> {

        void onGetPunchInInfoSuccess(TeaPunchInInfo punchInfo);

        void onGetPunchInInfoFailed(String error);

        void onPunchInSuccess();

        void onPunchInFailed(String error);

        /**
         * The punch-in inputs come from these view getters. doPunchIn takes no parameters, while
         * the model's punchIn needs an id, punch info and a type, all as strings, which matches
         * these three getters.
         */
        String getPunchInfo();

        String getId();

        String getPunchType();

        void setLoadingLabel(String labelStr);
    }

    /**
     * Both actions take no arguments and return nothing, so their inputs come from outside the
     * call and their outcomes go back through the TeaPunchInView callbacks.
     */
    public interface TeaPunchInPresenter {
        void getPunchInInfo();

        void doPunchIn();
    }

    //添加或修改教师打卡规则页面
    public interface TeaPunchInRuleView extends BaseView<TeaPunchInRulePresenter> {

        /**
         * Rule fields are exposed as getters. Times and GPS accuracy are strings, while locations
         * and Wi-Fi entries are lists, so they must be converted before going into the
         * string-to-string map that setTeaPunchInRule takes.
         */
        boolean open();

        String getWorkshift();

        String getClosingtime();

        String getGpsaccuracy();

        List<GpsLocationBean> getPunchgps();

        ArrayList<WifiInfoBean> getPunchwifi();

        ArrayList<WifiInfoBean> getWifi();

        String getId();

        void onSuccess();

        void onError(String e);

        /**
         * isEmpty is passed next to data, so the view can choose between an empty form and a
         * filled one without inspecting data.
         */
        void onGetPunchInRuleResult(boolean isEmpty, TeaPunchInRuleBean.DataBean data);

    }

    public interface TeaPunchInRulePresenter {

        void setPunchInRule();

        void getPunchInRules();
    }

    /**
     * The second type argument fixes the element type of the list the view receives; getUid
     * supplies the uid that the model's getTeacherExcludeCourse needs.
     */
    public interface SelectCourseView extends BaseListView<SelectCoursePresenter, List<NewCourseBean.DataBean>> {
        String getUid();
    }

    /**
     * Adds nothing to BaseListInterfacePresenter; it only ties a presenter type to its view's
     * generic parameter, as do the other empty presenter interfaces here.
     */
    public interface SelectCoursePresenter extends BaseListInterfacePresenter {
    }

    public interface SelectClassView extends BaseListView<SelectClassPresenter, List<ClassStuPayBean.DataBean>> {
        String getUid();
    }

    public interface SelectClassPresenter extends BaseListInterfacePresenter {
    }

    /**
     * Course ids and class ids come out as single strings, which fits the string-valued parameter
     * maps taken by addCourseOrClass and deleteCourseOrClass.
     */
    public interface TeaCourseAndClassView extends BaseView<TeaCourseAndClassPresenter> {
        String getUid();

        String getCourseIds();

        String getClaids();

        String getInviteFlg();

        String getPhone();

        void onError(String error);

        void getCourseListResult(List<NewCourseBean.DataBean> list);

        /**
         * Class results here are ClassOneToOneBean entries, unlike SelectClassView, which lists
         * ClassStuPayBean entries.
         */
        void getClassListResult(List<ClassOneToOneBean.DataBean> list);

        void addSuccess();

        void removeSuccess();
    }

    public interface TeaCourseAndClassPresenter {
        void getCourseAndClassData();

        void addCourseOrClass();

        void deleteCourseOrClass();
    }

    public interface TeaCourseConsumePresenter extends BaseListInterfacePresenter {
    }

    public interface TeaCourseConsumeView extends BaseListView<TeaCourseConsumePresenter, List<TeaCourseConsumeRecResponse.DataBean>> {
        void onTotalRows(int total);

        String getUid();
    }

    public interface TeaCoursePlanPresenter extends BaseListInterfacePresenter {
    }

    public interface TeaCoursePlanView extends BaseListView<TeaCoursePlanPresenter, List<TeaCoursePlanResponse.DataBean>> {
        void onTotalRowsUpdate(int pagesize);

        String getUid();

        String getType();
    }

    public interface OrgAttendStatisticsView extends BaseListView<OrgAttendStatisticsPresenter, List<OrgStatisticsResponse.DataBean>> {
        String getStartTime();

        String getEndTime();

        String getSortFlag();

        /**
         * Receives two raw counts rather than a ratio: attendNum is a double, while
         * alreadyAttendNum is an int.
         */
        void onAttendPercent(double attendNum, int alreadyAttendNum);
    }

    public interface OrgAttendStatisticsPresenter extends BaseListInterfacePresenter {
    }

    public interface TeaCenterMainView extends BaseListView<TeaCenterMainPresenter, List<NearByTeaBean.DataBean>> {
        String getOrderFlg();

        void getTeacherInfo(NearByTeaBean.TeInfoBean infoBean);
    }

    public interface TeaCenterMainPresenter extends BaseListInterfacePresenter {
    }

    public interface TeaCheckView extends BaseView<TeaCheckViewPresenter> {

        String getRemarkName();

        String getPhone();

        String getName();

        void onCheckResultSuccess(List<TeacherRepeatInfoResponse.DataBean> beans);

        void onCheckResultFailed(String msg);
    }

    public interface TeaCheckViewPresenter {
        void checkTeacher();
    }

    public interface StatisticByMonthView extends BaseListView<StatisticByMonthPresenter, List<TeaPunchInStatisticMonthData.DataBean>> {
        String getQueryTime();

        void getAllTeaNum(int allTeaNum);
    }

    public interface StatisticByMonthPresenter extends BaseListInterfacePresenter {
        /**
         * This is the only list presenter here with an extra method. It takes an explicit
         * queryTime even though the view also exposes getQueryTime, so a month can be requested
         * either way.
         */
        void getMonthData(String queryTime);
    }

    public interface StatisticByDayView extends BaseListView<StatisticByDayPresenter, List<TeaPunchInStatisticDayData.DataBean>> {
        String getQueryTime();

        void onGetTotalTeaNum(int totalTeaNum);
    }

    public interface StatisticByDayPresenter extends BaseListInterfacePresenter {
    }

    public interface TeaDataView extends BaseView<TeaDataPresenter> {
        void getTeaDataResult(TeacherData.DataBean data);

        void onError(String error);
    }

    public interface TeaDataPresenter {
        void getTeacherInfo(String uid);
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time. The fields are implicitly
     * public static final String constants, so their values are inlined wherever they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TeaPunchInType {
        //上班打卡
        String TYPE_START_WORK = "00";
        //下班打卡
        String TYPE_GO_OFF_WORK = "01";
        //不分上下班
        String TYPE_NONE = "02";
    }


}
