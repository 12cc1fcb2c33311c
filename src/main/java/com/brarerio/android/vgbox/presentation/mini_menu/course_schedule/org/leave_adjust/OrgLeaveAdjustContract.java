/*
 * Groups five pairs of view and presenter interfaces for the leave time list, leave application
 * list, leave detail and handling, adjustment notice and course adjustment screens. Each view
 * supplies request values through its String getters and receives results through paired success
 * and failure callbacks. Each presenter starts the actions that lead to those callbacks. List
 * views are typed with a bean list through BaseListView and detail views with one detail bean
 * through BaseDetailView, so the base methods carry the main data and these interfaces only add
 * the extra calls.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import com.common.android.applib.base.BaseDetailPresenter;
import com.common.android.applib.base.BaseDetailView;
import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.List;

public interface OrgLeaveAdjustContract {
    //请假时间筛选列表
    interface GetLeaveAdjustListView extends BaseListView<GetLeaveAdjustListPresenter, List<LeaveAdjustListBean.DataBean>>{
        /**
         * Callbacks for the presenter's getTypeList, one taking the loaded type bean and one
         * taking an error message.
         */
        void getTypeListSuccess(LeaveTypeBean bean);
        void getTypeListFail(String msg);
        /**
         * Filter values this view exposes to its presenter alongside the base list paging.
         */
        String getTimeFlag();
        String getType();
    }
    interface GetLeaveAdjustListPresenter extends BaseListInterfacePresenter{
        void getTypeList();
    }

    //请假申请列表
    interface GetLeaveApplyListView extends BaseListView<GetLeaveApplyListPresenter, List<LeaveApplyListBean.DataBean>>{
        void getClassListSuccess(List<OrgClassSimpleData.DataBean> list);
        void getClassListFail(String msg);
        String getTimeFlag();
        String getFlag();
        String getClassId();
    }
    interface GetLeaveApplyListPresenter extends BaseListInterfacePresenter{
        void getClassList();
    }

    //查看请假消息详情/处理 页面
    interface GetLeaveApplyDetailAndHandleView
            extends BaseDetailView<GetLeaveApplyDetailAndHandlePresenter, OrgLeaveInfoDetailBean>{
        /**
         * Values of the current leave record that this view hands to its presenter for the approve
         * and handle actions.
         */
        String getLId();
        String getStudentId();
        String getTypesign();
        String getCtid();
        String getDate();
        String getExpendcnt();
        void approveSuccess();
        void approveFail(String msg);
        void handleSuccess();
        void handleFail(String msg);
    }
    interface GetLeaveApplyDetailAndHandlePresenter extends BaseDetailPresenter{
        /**
         * Two separate actions on one detail, each answered through the view callbacks paired with
         * it by name: approveSuccess or approveFail, and handleSuccess or handleFail.
         */
        void doApprove();
        void handleInvalidLeave();
    }

    //机构处理调课通知页面
    interface OrgAdjustCourseDetailView extends BaseDetailView<OrgAdjustCourseDetailPresenter,
            StuLeaveInfoDetailAndOrgAdjustCourseDetailBean>{
        String getStudentId();
        String getFlag();
        String getLId();
        void handleSuccess();
        void handleFail(String msg);
    }
    interface OrgAdjustCourseDetailPresenter extends BaseDetailPresenter{
        void handleInvalidLeave();
    }

    //机构/学员调课页面
    interface DoAdjustView extends BaseListView<DoAdjustPresenter, List<SelectableCourseBean.DataBean>>{
        /**
         * One view contract serves both the student and the organization adjustment flows;
         * isStuAdjust tells which one is active, and the getters after it describe the course
         * being adjusted.
         */
        boolean isStuAdjust();
        String getSdcid();
        String getCtid();
        String getDetailCtid();
        String getLid();
        String getClassId();
        String getFlag();
        String getStid();
        String getAlterCtid();
        String getStdName();
        String getExactdate();
        String getStarttime();
        String getEndtime();
        void getClassListSuccess(List<OrgClassSimpleData.DataBean> list);
        void getClassListFail(String msg);
        void adjustSuccess();
        void adjustFail(String msg);
    }
    interface DoAdjustPresenter extends BaseListInterfacePresenter{
        /**
         * doAdjust answers through adjustSuccess or adjustFail, and getClassList through
         * getClassListSuccess or getClassListFail.
         */
        void doAdjust();
        void getClassList();
    }
}
