/*
 * Contract for paged course slots available for adjustment. In GetSelectableCourseModelImpl the
 * first three arguments become claid, ctid, and either lid or stids.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;

public interface IGetSelectableCourseModel {
    /**
     * 可调课课程时间
     * */
    void getSelectableCourse(String orgId, String refid, String timeid, String pageNo,
                             String pageSize, CommonCallback<SelectableCourseBean> callback);

    /**
     * 可调课课程时间
     * */
    void getSelectableCourseFromStuList(String orgId, String refid, String stuIds, String pageNo,
                             String pageSize, CommonCallback<SelectableCourseBean> callback);

}
