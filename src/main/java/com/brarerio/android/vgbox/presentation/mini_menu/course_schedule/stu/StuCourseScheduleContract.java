/*
 * Defines the contract between the student course-arrangement screen and its presenter. The view
 * supplies request parameters such as org id, date, uid, flag, student id, type and phone, and
 * receives results through its success and failure callbacks. The presenter adds date-count and
 * org-filter requests on top of list loading.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;

import java.util.List;

public interface StuCourseScheduleContract {
    /**
     * List results arrive as lists of StuCourseArrangeListBean.DataBean items through the
     * BaseListView callbacks.
     */
    interface GetStuCourseArrangeListView extends BaseListView<GetStuCourseArrangeListPresenter, List<StuCourseArrangeListBean.DataBean>> {
        String getOrgId();

        String getDate();

        String getUid();

        void getDateCountInfoSuccess(OrgCourseScheduleDateCountInfoBean infoBean);

        void getDateCountInfoFail(String errmsg);

        void getOrgInfoDataSuccess(List<NotificationFilterBean.DataBean> notificationFilterBeans, int totalCount);

        String getFlag();

        /**
         * getStudentId and getPhone may return null, in which case the presenter leaves that
         * parameter out of the org-filter request.
         */
        String getStudentId();

        String getType();

        String getPhone();

        void getOrgInfoFail(String msg);
    }

    interface GetStuCourseArrangeListPresenter extends BaseListInterfacePresenter {
        void getDateCountInfo();

        void requestOrgFilterInfo();
    }
}
