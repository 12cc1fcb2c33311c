/*
 * Contract for the number of courses on schedule dates; GetOrgCourseScheduleDateCountInfoModelImpl
 * implements it.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;

public interface IGetOrgCourseScheduleDateCountInfoModel {
    /**
     * 课程表日期上的课程数
     * */
    void getDateCountInfo(String orgid, String date, CommonCallback<OrgCourseScheduleDateCountInfoBean> callback);
}
