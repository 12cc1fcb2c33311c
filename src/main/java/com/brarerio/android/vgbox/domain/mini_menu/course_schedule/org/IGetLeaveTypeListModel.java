/*
 * Contract for fetching the available leave types as a LeaveTypeBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;

public interface IGetLeaveTypeListModel {
    /**
     * 获取请假类型列表
     */
    void getLeaveType(final CommonCallback<LeaveTypeBean> callback);
}
