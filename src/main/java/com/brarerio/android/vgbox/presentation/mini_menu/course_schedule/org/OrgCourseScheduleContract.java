/*
 * Declares the presenter/view interface pairs for the organisation course-schedule screens: the
 * plan list and plan detail, adding, editing and deleting a schedule, the pickers for classes,
 * courses, classrooms, teachers and students, the class and course completion forms, punch-in, and
 * finish confirmation. In each pair the view interface extends a base view typed with its own
 * presenter, so one view is tied to one presenter. The view exposes getters from which the
 * presenter can read request fields. Results come back through the view's success and failure
 * callbacks, which is why most presenter methods take few or no arguments. Paged lists use
 * BaseListView with the list element type as its data parameter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import com.common.android.applib.base.BaseDetailPresenter;
import com.common.android.applib.base.BaseDetailView;
import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AddCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.bean.EditCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.List;

public interface OrgCourseScheduleContract {

    interface GetHistoryClassTimePresenter extends BaseDetailPresenter{}

    interface GetHistoryClassTimeView extends BaseDetailView<GetHistoryClassTimePresenter, HistoryClassTimeBean>{}


    //获得排课上部的数字信息
    interface GetTopCountInfoPresenter{
        /**
         * The main activity calls this with "00" as orgid, and the counts come back through
         * getTopNumberSuccess or getTopNumberFail.
         */
        void getTopNumber(String orgid);

        /**
         * Cache-backed counterpart of getTopNumber, taking the same orgid.
         */
        void getTopNumberCache(String orgid);

        /**
         * The main activity passes the value picked in the punch-in mode dialog here, and the
         * outcome is reported through onResult.
         */
        void setPunchInMode(String mode);
    }

    interface GetTopCountInfoView extends BaseView<GetTopCountInfoPresenter>{

        void getTopNumberFail(String msg);

        void getTopNumberSuccess(CourseTopCountInfo courseTopCountInfo);

        /**
         * On success the main activity saves msg in preferences under "PunchInMode", so on that
         * path msg must carry the mode itself, not display text.
         */
        void onResult(boolean isSuccess,String msg);

    }

    /**
     * 排课计划主页-获取数字统计信息
     */
    interface GetOrgCoursePlanListPresenter extends BaseListInterfacePresenter{

        /**
         * The result arrives through getDateCountInfoSuccess or getDateCountInfoFail on the list
         * view.
         */
        void getDateCountInfo();

        void getDateCountInfoCache();

        void getCoursePlanCache();

        /**
         * The mode string is delivered through getPunchInModeSuccess.
         */
        void getPunchInMode();

    }

    /**
     * 排课计划主页-获取数字统计信息
     */
    interface GetOrgCoursePlanListView extends BaseListView<GetOrgCoursePlanListPresenter, List<OrgCoursePlanListBean.ClassTableListBean>>{
        /**
         * Delivers the plan list already split into today's and tomorrow's entries, with an
         * isShowUnconfirm flag passed alongside for the view.
         */
        void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> todayList,
                                List<OrgCoursePlanListBean.ClassTableListBean> tomorrowList, boolean isShowUnconfirm);

        void getDateCountInfoFail(String msg);

        void getDateCountInfoSuccess(OrgCourseScheduleDateCountInfoBean orgCourseScheduleDateCountInfoBean);

        /**
         * This getter and the ones below supply the list filter values, so the presenter reads
         * them from the view on each load instead of taking them as arguments.
         */
        String getUid();

        String getHistory();

        String getStatus();

        String getTimeFlag();

        String getSdcid();

        String getStid();

        String getStartdate();

        String getEnddate();

        String getExactdate();

        String getClassroomId();

        String getCilid();

        String getClaid();

        String getOrgid();

        void getPunchInModeSuccess(String mode);
    }

    /**
     * 排课计划详情Presenter
     */
    interface GetOrgCoursePlanDetailPresenter extends BaseDetailPresenter{

        /**
         * Confirmation reports through confirmSuccess or confirmFail, and deletePlan through
         * deleteSuccess or deleteFail.
         */
        void courseFinishConfirm();

        void deletePlan();
    }

    /**
     * 排课计划详情View
     */
    interface GetOrgCoursePlanDetailView extends BaseDetailView<GetOrgCoursePlanDetailPresenter, OrgCoursePlanDetailBean>{

        /**
         * deletePlan takes no arguments, so the delete parameters are exposed here and by the id
         * getters below.
         */
        String getDeleteType();

        String getSdcid();

        String getCtid();

        void deleteSuccess();

        void deleteFail(String msg);

        void confirmSuccess();

        void confirmFail(String msg);
    }

    //添加修改和删除
    interface AddOrEditCourseSchedulePresenter{
        /**
         * 新增排课
         */
        void doAddCourseSchedule();

        /**
         * 修改排课
         */
        void doEditCourseSchedule();

        /**
         * 删除排课
         */
        void doDeleteCourseSchedule();
    }

    /**
     * Add, edit and delete take no arguments, so their payloads are exposed by getAddCommitBean,
     * getEditCommitBean and the id getters on this view, which must be filled before the presenter
     * is invoked.
     */
    interface AddOrEditCourseScheduleView extends BaseView<AddOrEditCourseSchedulePresenter>{

        String getDeleteType();

        String getSdcid();

        AddCourseScheduleCommitBean getAddCommitBean();

        EditCourseScheduleCommitBean getEditCommitBean();

        String getCtid();

        void addSuccess();

        void addFail(String msg);

        /**
         * Unlike addSuccess, the edit success callback carries a message string.
         */
        void editSuccess(String msg);

        void editFail(String msg);

        void deleteSuccess();

        void deleteFail(String msg);
    }

    interface GetCourseScheduleNormalConditionPresenter{
        /**
         * One entry point serves several kinds of list; the view has a separate success callback
         * for classes, courses, addresses and teachers, plus noData and noMoreData for empty or
         * exhausted results.
         */
        void getDataList(int type);

        /**
         * Takes no arguments; the room's fields are exposed by getClassRoomName, getClassRoomSize,
         * getBackUp and getCrid on the view.
         */
        void editClassroom();

        /**
         * The delete methods carry a list position, which matches the position argument of the
         * view's deleteSuccess so that the view can drop that row.
         */
        void deleteClassroom(int position);

        void deleteCourse(String claid,int position);

        void deleteClass(String courseId,int position);

        void deleteTeacher(int position,String flag);

        /**
         * Has the same parameters as the picker presenters' deleteStu, except that it begins with
         * an int type instead of a list position.
         */
        void deleteStu(int type,String flag,String key,String stid,String stuid);

    }

    interface GetCourseScheduleNormalConditionView extends BaseView<GetCourseScheduleNormalConditionPresenter>{

        void getClassListSuccess(List<CourseScheduleClassListBean.DataBean> dataList);

        void getCourseListSuccess(List<CourseScheduleCourseListBean.DataBean> dataList);

        void getAddressListSuccess(List<CourseScheduleAddressListBean.ListBean> dataList);

        void getTeacherListSuccess(List<CourseScheduleTeacherListBean.DataBean> dataList);

        /**
         * The position lets the view remove the matching row after one of the position-based
         * deletes.
         */
        void deleteSuccess(int position);

        void deleteFailed(String msg);

        void addSuccess();

        void addFailed(String msg);

        String  getClassRoomName();

        String  getClassRoomSize();

        String getBackUp();

        String getCrid();

        String getCourseId();

        void getListDataFail(String msg);

        void noData();

        void noMoreData();

    }

    interface SelectCourseSchedulePresenter{
        //获取描述信息
        void getClassesData();
        //获取学生信息
        void loadStuData(boolean isRefresh);

        /**
         * Mirrors deleteStu in the normal-condition presenter, but the leading int is a list
         * position instead of a type.
         */
        void deleteStu(int position,String flag,String key,String stid,String stuid);

    }

    /**
     * 获取描述信息view
     */
    interface SelectCourseScheduleStuView extends BaseView<SelectCourseSchedulePresenter> {

        String getClaid();

        String getKeyword();
        //学生信息回调
        void getStuListData(List<SelectRemindStuList.DataBean> data,boolean isRefresh,boolean isVisible,boolean isShowUnconfirm);
        //获得描述信息的回调
        void onGetClassData(List<OrgClassSimpleData.DataBean> data);

        void getListDataFail(String msg);

        void noData();

        void noMoreData();

        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

    /**
     * 开课范围选择学生
     */
    interface CoursePlanSelectStuPresenter extends BaseListInterfacePresenter{
        void deleteStu(int position,String flag,String key,String stid,String stuid);
    }

    /**
     * 开课范围选择学生view
     */
    interface CoursePlanSelectStuView extends BaseListView<CoursePlanSelectStuPresenter,List<SelectRemindStuList.DataBean>>{

        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

    /**
     * 开课范围选择班级
     */
    interface CoursePlanSelectClassPresenter extends BaseListInterfacePresenter{
        void deleteClass(String key,int position);
    }

    /**
     * 开课范围选择班级view
     */
    interface CoursePlanSelectClassView extends BaseListView<CoursePlanSelectClassPresenter,List<CourseScheduleClassListBean.DataBean>>{

        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

    /**
     * 开课范围选择老师
     */
    interface CoursePlanSelectTeacherPresenter extends BaseListInterfacePresenter{
        /**
         * key takes the place of the flag argument in the normal-condition deleteTeacher, with the
         * arguments in the same order.
         */
        void deleteTeacher(int position,String key);
    }

    /**
     * 开课范围选择老师view
     */
    interface CoursePlanSelectTeacherView extends BaseListView<CoursePlanSelectTeacherPresenter,List<CourseScheduleTeacherListBean.DataBean>>{

        void deleteSuccess(int position);

        void deleteFailed(String msg);

        /**
         * The teacher picker view exposes a course id, as the normal-condition view does.
         */
        String getCourseId();
    }


    /**
     * 增补教室录入
     */
    interface CoursePlanSelectClassRoomPresenter extends BaseListInterfacePresenter{
        void deleteClassRoom(int position);

        /**
         * Takes no arguments; the new room's fields are exposed by getClassRoomName,
         * getClassRoomSize, getBackUp and getCrid on the view below.
         */
        void addClassRoom();
    }

    /**
     * 增补教室录入view
     */
    interface CoursePlanSelectClassRoomView extends BaseListView<CoursePlanSelectClassRoomPresenter,List<CourseScheduleAddressListBean.ListBean>>{

        void deleteSuccess(int position);

        void deleteFailed(String msg);

        void addSuccess();

        void addFailed(String msg);

        String  getClassRoomName();

        String  getClassRoomSize();

        String getBackUp();

        String getCrid();

    }

    /**
     * 增值课程录入
     */
    interface CoursePlanSelectCoursePresenter extends BaseListInterfacePresenter{
        void deleteCourse(String claid, int position);
    }

    /**
     * 增值课程录入view
     */
    interface CoursePlanSelectCourseView extends BaseListView<CoursePlanSelectCoursePresenter,List<CourseScheduleCourseListBean.DataBean>>{

        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

    /**
     * 完善班级信息
     */
    interface CompleteClassPresenter{
        /**
         * commit takes no arguments; the form values are exposed by CompleteClassView's getters,
         * and the outcome arrives as onCompleteSuccess or onCompleteFailed.
         */
        void commit();
    }

    interface CompleteClassView extends BaseView<CompleteClassPresenter>{
        String getClaid();

        String getClaForname();

        String getClaBackName();

        String getOrgid();

        String getClaName();

        String getClaStatus();

        String getOpentime();

        String getLid();

        void onCompleteSuccess();

        void onCompleteFailed(String msg);

    }

    /**
     * 完善课程信息
     */
    interface CompleteCoursePresenter{
        /**
         * As with class completion, the course form values are exposed by the view's getters, and
         * the outcome arrives through onCompleteSuccess or onCompleteFailed.
         */
        void commit();
    }

    interface CompleteCourseView extends BaseView<CompleteCoursePresenter>{
        String getLid();

        String getCilid();

        String getCilname();

        String getChargetype();

        String getType();

        String getunittime();

        String getHour();

        String getPrice();

        void onCompleteSuccess();

        void onCompleteFailed(String msg);
    }

    /**
     * 全局打卡
     */
    interface RePunchInPresenter{

         //刷新学生数据至最后状态
        void punchIn();

        //给予学生次数
        void punchIn(String cardNumber);

        //学生数据还原
        void revert();

        //获取最近打卡记录
        void getRecentPunchInRec();

        //获得老师列表
        void getTeaList();

        //老师给学生打卡
        void getStuPunchInfoFromTea(String ctid,String tearecord);

        void getSinglePunchinData();

        void punchInFromClass(String claid);
    }

    interface RePunchInView extends BaseView<RePunchInPresenter>{

        String getSthid();

        String getStid();

        String getCtid();

        String getPunchentrant();

        String getStdid();

        /**
         * The selection is read from the view at call time, so the two punchIn overloads need at
         * most a card number as an argument.
         */
        List<PunchInRequestBean> getSelectStuDatas();

        void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> msg);

        void onRefreshStuInfoFailed(String msg);

        void onPunchInSuccess();

        void onPunchInFailed(String msg);

        void onRevertSuccess();

        void onRevertFailed(String msg);

        void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean>data);

        void onLoadTeaListFailed(String msg);

        void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> data);

        PunchInRequestBean getCurPkgBean();

        String getGeneratePunchInData();
    }

    /**
     * 排课打卡
     */
    interface CourseConfirmPunchInPresenter{
        void getCourseArrangeClassPunchInData();

        /**
         * Unlike RePunchInPresenter.punchIn, this takes the payload string directly from the
         * caller.
         */
        void punchIn(String payload);

        void getCourseArrangeStuPunchInData();

        void getCourseArrangeFromTeaPunchInData(String ctid,String tearecord);

        /**
         * The detail result returns through getDetailDataSuccess or getDetailDataFail.
         */
        void getDetailInfo();
    }

    interface CourseConfirmPunchInView extends BaseView<CourseConfirmPunchInPresenter>{

        void onGetPunchInDataSuccess(CourseArrangePunchInDataResponse response);

        void onGetPunchInDataFailed(String msg);

        void onPunchInSuccess();

        void onPunchInFailed(String msg);

        String getStids();

        String getCtid();

        String getClaid();

        int getViewType();

        void getDetailDataSuccess(OrgCoursePlanDetailBean orgCoursePlanDetailBean);

        void getDetailDataFail(String msg);

        List<PunchInRequestBean> getSelectStuDatas();
    }

    /**
     * 完成上课确认
     */

    interface CourseFinishConfirmPresenter{
        /**
         * Takes no arguments; status, backup and id are exposed by the view's getters, and the
         * result comes back through onConfirmSuccess or onConfirmFailed.
         */
        void confirmCourseFinish();
    }
    interface CourseFinishConfirmView extends BaseView<CourseFinishConfirmPresenter>{
        String getStatus();

        String getBackup();

        String getId();

        void onConfirmSuccess();

        void onConfirmFailed(String msg);

    }
}
