/*
 * Contract for acting on a leave request: six string fields go in and a StringResponseData comes
 * back through the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IApproveLeaveModel {
    void doApproveLeave(String orgid, String rpid, String receiverid, String recstatus,
                        String recwhy, String recname, final CommonCallback<StringResponseData> callback);
}
