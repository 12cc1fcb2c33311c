/*
 * Contract for a list of leave and adjustment records, filtered by organisation, date, type and
 * status and returned as a LeaveAdjustListBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;

public interface IGetLeaveAdjustListModel {
    /**
     * 获取请假调课列表
     * */
    void getLeaveAdjustList(String orgId, String date, String reftype, String status,
                            final CommonCallback<LeaveAdjustListBean> callback);
}
