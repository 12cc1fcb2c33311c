package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;

public interface IGetOrgCoursePlanListModel {
    /**
     * Loads the org's course plans of one day (isOneDay) or of a period, as OrgCoursePlanListBean.
     */
    void getOrgCoursePlanList(boolean isOneDay, String sdcid, String orgIds, String claIds, String stid, String uids, String classroomid, String date,
                              String startTime, String endTime, String isSmallRole, String ctstatus, String ordertype, String pageNo, String pageSize, CommonCallback<OrgCoursePlanListBean> resultCallback);
}
