/*
 * Contract for the detail of one leave record, looked up by organisation and leave id.
 * GetOrgLeaveInfoDetailModelImpl sends both ids to the API unchanged.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;

public interface IGetOrgLeaveInfoDetailModel {
    /**
     * 获取请假详情
     * */
    void getLeaveInfoDetail(String orgid, String leaveid, CommonCallback<OrgLeaveInfoDetailBean> callback);
}
