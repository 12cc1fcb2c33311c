/*
 * Declares the contracts for the organisation attendance-record screens: one model interface whose
 * methods take request parameters and report results through callbacks, and, for each screen, a
 * view interface paired with a presenter interface. Each view extends BaseView parameterised by
 * its own presenter type, which binds each view and presenter as a pair. Presenters expose only
 * requestData, with an isPull flag on the list screens and no argument on the two single-student
 * screens. Views answer through load-success, load-failure, no-more-data and empty-view callbacks,
 * and hand over their current filters and sort choices through getters rather than method
 * arguments.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.HasRecDateResponse;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.HashMap;
import java.util.List;

/**
 * Has no members of its own and serves only as a namespace that keeps every view, presenter and
 * model contract for these screens together.
 */
public class OrderByStuContact {

    /**
     * Data access for all screens here; every method returns void and delivers its typed response
     * through the callback, with query fields passed as string key/value pairs in a HashMap.
     */
    public interface OrderByStuAttendanceModel{
        /**
         * Uses CommonCallBack from the im base package, as getStuInfo does, while the other
         * methods use CommonCallback from the applib package; the two are distinct types, so an
         * implementation must match each signature exactly.
         */
        void getAttendanceDataByStu(HashMap<String, String> params, CommonCallBack<StuAttendanceResponse> commonCallback);
        void getAttendanceDataByClass(HashMap<String, String> params, CommonCallback<AttendanceDataByClass> commonCallback);
        void getAttendanceDataByDate(HashMap<String, String> params, CommonCallback<AttendanceDataByDate> commonCallback);
        void getAttendanceDataByTea(HashMap<String, String> params, CommonCallback<AttendanceDataByTea> commonCallback);

        //按班级汇总明细接口
        void getAttendanceDataByClassDetail(HashMap<String, String> params, CommonCallback<AttendanceDataByClassDetail> commonCallback);

        //按教师汇总明细接口
        void getAttendanceDataByTeaDetail(HashMap<String, String> params, CommonCallback<AttendanceDataByTeaDetail> commonCallback);

        //按日期汇总明细接口
        void getAttendanceDataByDateDetail(HashMap<String, String> params, CommonCallback<AttendanceDataByDateDetail> commonCallback);

        //机构学员的签到签退列表
        void getStuAttendanceRec(CommonCallback<OrgRelationStuInfo>commonCallback);

        //机构或家长签到签退记录详情
        void getStuAttendanceRecData(HashMap<String, String> params, CommonCallback<AttendanceRecData>commonCallback);

        //获取机构班级信息
        void getStuOrgClassesInfo(String orgid, String stid, CommonCallback<AllOrgClassInfo>commonCallback);

        //获取某学员的签到信息
        void getStuInfo(HashMap<String, String> params, CommonCallBack<AttendanceRecStuInfo> commonCallBack);

        //获取日期列表
        void getHasRecDateList(HashMap<String, String> params, CommonCallback<HasRecDateResponse>commonCallback);
    }

    /**
     * Student list screen: canPullToRefresh travels with both success and failure so the view can
     * set its refresh state either way; isReverseSort and getSelectClaid report the current sort
     * direction and class filter, and onGetClassData receives the class list that pairs with
     * getClassesData on OrderByStuListPresenter.
     */
    public interface OrderByStuListView extends BaseView<OrderByStuListPresenter>{
        void onLoadDateSuccess(List<StuAttendanceResponse.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        /**
         * The flag tells the view whether loading further rows should stay enabled after the last
         * request.
         */
        void noMoreData(boolean canPullToLoadMore);

        void onUpdateTotalRowsNum(int num);

        void setEmptyView();

        void onGetClassData(List<OrgClassSimpleData.DataBean> datas);

        boolean isReverseSort();

        String getSelectClaid();
    }

    /**
     * Class summary screen; the two sort flags are plain strings, so their accepted values are set
     * by whoever reads them, not by this interface.
     */
    public interface OrderByClassView extends BaseView<OrderByClassPresenter>{
        void onLoadDateSuccess(List<AttendanceDataByClass.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void onUpdateTotalRowsNum(int num);

        void setEmptyView();

        String getRecentSortFlg();

        String getSumSortFlg();
    }

    /**
     * Date summary screen, filtered by class through getSelectClaid and fed class choices through
     * onGetClassData like the student list.
     */
    public interface OrderByDateListView extends BaseView<OrderByDateListPresenter>{
        void onLoadDateSuccess(List<AttendanceDataByDate.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void onUpdateTotalRowsNum(int num);

        void setEmptyView();

        void onGetClassData(List<OrgClassSimpleData.DataBean> datas);

        String getSelectClaid();
    }

    /**
     * Teacher summary screen; getTeaFlag is passed on alongside the same pair of string sort flags
     * used by the class summary.
     */
    public interface OrderByTeaView extends BaseView<OrderByTeaPresenter>{
        void onLoadDateSuccess(List<AttendanceDataByTea.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void onUpdateTotalRowsNum(int num);

        void setEmptyView();

        String getTeaFlag();
        String getRecentSortFlg();
        String getSumSortFlg();
    }

    /**
     * Single-student screen for dates that have records; success arrives as the whole
     * HasRecDateResponse, while failure reuses the onGetStuInfoFailed name from StuDetailView.
     */
    public interface StuTodayPunchInRecView extends BaseView<StuTodayPunchInRecPresenter>{
        void onGetHasRecDateSuccess(HasRecDateResponse hasRecDate);

        void onGetStuInfoFailed(String msg);

        String getStid();

        String getClaid();

        String getOrgid();

        String getStPhone();
    }

    /**
     * Student detail screen identified by student id, phone and class id; it has no list
     * callbacks, matching the argument-free requestData of StuDetailPresenter.
     */
    public interface StuDetailView extends BaseView<StuDetailPresenter>{
        void onGetStuInfoSuccess(AttendanceRecStuInfo recStuInfo);

        void onGetStuInfoFailed(String msg);

        String getStid();

        String getStPhone();

        String getClaid();
    }

    /**
     * Record detail list for one student and one date; unlike the summary views it has no
     * onUpdateTotalRowsNum, so no total count is pushed to it.
     */
    public interface StuAttendanceRecDetailView extends BaseView<StuAttendanceRecDetailPresenter>{
        void onLoadDateSuccess(List<AttendanceRecData.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void setEmptyView();

        String getStid();

        String getStphone();

        String getClaid();

        String getOrgid();

        boolean isReverseSort();

        String getDate();
    }

    /**
     * Detail rows for one date, narrowed by class id and by the attendance type string.
     */
    public interface OrderByDateDetailView extends BaseView<OrderByDateDetailPresenter>{
        void onLoadDateSuccess(List<AttendanceDataByDateDetail.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void onUpdateTotalRowsNum(int num);

        void setEmptyView();

        String getDate();
        String getSelectClaid();
        String getAttendType();
    }

    /**
     * Detail list for one class, keyed only by getClaid.
     */
    public interface OrderByClassViewDetail extends BaseView<OrderByClassDetailPresenter> {
        void onLoadDateSuccess(List<AttendanceDataByClassDetail.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void setEmptyView();

        String getClaid();
    }

    /**
     * Detail list for one teacher, keyed by teacher id together with the same teacher flag as
     * OrderByTeaView.
     */
    public interface OrderByTeaDetailView extends BaseView<OrderByTeaDetailPresenter> {
        void onLoadDateSuccess(List<AttendanceDataByTeaDetail.DataBean> datas, boolean canPullToRefresh);

        void onLoadFailed(String msg, boolean canPullToRefresh);

        void noMoreData(boolean canPullToLoadMore);

        void setEmptyView();

        String getTid();

        String getTeaFlag();
    }

    /**
     * isPull separates a refresh-style request from a load-more request for list presenters.
     */
    public interface OrderByStuListPresenter{
        void requestData(boolean isPull);
        void getClassesData();
    }

    public interface OrderByTeaDetailPresenter {
        void requestData(boolean isPull);
    }

    public interface OrderByClassPresenter{
        void requestData(boolean isPull);
    }

    public interface OrderByDateListPresenter{
        void requestData(boolean isPull);
        void getClassesData();
    }

    public interface OrderByTeaPresenter{
        void requestData(boolean isPull);
    }

    public interface OrderByClassDetailPresenter{
        void requestData(boolean isPull);
    }

    public interface StuAttendanceRecDetailPresenter{
        void requestData(boolean isPull);
    }
    public interface OrderByDateDetailPresenter{
        void requestData(boolean isPull);
    }

    /**
     * Takes no argument since the screen loads a single result rather than a paged list.
     */
    public interface StuTodayPunchInRecPresenter{
        void requestData();
    }
    public interface StuDetailPresenter{
        void requestData();
    }
}
