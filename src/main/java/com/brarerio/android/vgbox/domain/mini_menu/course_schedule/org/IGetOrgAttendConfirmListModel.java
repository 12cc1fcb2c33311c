/*
 * Contract for an organisation's attendance-confirmation list for one month, delivered as an
 * AttendConfirmBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;

public interface IGetOrgAttendConfirmListModel {
    void getOrgAttendConfirmList(String orgid, String month, CommonCallback<AttendConfirmBean> callback);
}
