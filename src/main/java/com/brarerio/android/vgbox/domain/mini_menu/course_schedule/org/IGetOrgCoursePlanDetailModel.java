/*
 * Contract for viewing a course plan's detail by rpid and for deleting a plan for an organisation.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IGetOrgCoursePlanDetailModel {
    void getOrgCoursePlanDetail(String rpid, CommonCallback<OrgCoursePlanDetailBean> callback);

    /**
     * Deletion reports a StringResponseData, while the detail lookup yields an
     * OrgCoursePlanDetailBean.
     */
    void orgDeleteCoursePlan(String orgid, String rpid, String data, final CommonCallback<StringResponseData> callback);
}
