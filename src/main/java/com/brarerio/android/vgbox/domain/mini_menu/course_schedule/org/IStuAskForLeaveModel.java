/*
 * Declares the one call that submits a student's leave for a lesson, given the ids, names, text,
 * date and time range, and returns a ResponseData through the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface IStuAskForLeaveModel {
    /**
     * Sends a student's leave request for one lesson.
     */
    void stuAskForLeave(String stid, String claid, String orgid, String ctid, String sdcid,
                        String content, String exactDate, String startTime, String endTime,
                        String ciid, String stname, String classname, CommonCallback<ResponseData> callback);
}
