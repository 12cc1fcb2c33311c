/*
 * Contract for changing scheduled courses through two doAdjustCourse overloads, told apart only by
 * how many strings they take (seven or eight); both report a StringResponseData.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IDoAdjustCourseModel {
    /**
     * 课程表调课接口
     * */
    void doAdjustCourse(String orgId, String rpid, String claid, String cutid, String crid,
                        String date, String amor_pm, final CommonCallback<StringResponseData> callback);

    /**
     * 课程表换课接口
     * */
    void doAdjustCourse(String orgId, String claid, String rpid, String cutid, String stid,
                        String report, String reporttype, String recpm, final CommonCallback<StringResponseData> callback);
}
