/*
 * Contract for removing an invalid leave record by rpid, answered with a StringResponseData.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IHandleInvalidLeaveModel {
    /**
     * 删除无效请假
     * */
    void orgHandleInvalidLeave(String rpid, final CommonCallback<StringResponseData> callback);
}
