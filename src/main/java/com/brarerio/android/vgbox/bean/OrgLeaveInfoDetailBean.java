/*
 * Wraps a ResponseData result with a single data field of type
 * StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean, which stays null until assigned.
 */
package com.brarerio.android.vgbox.bean;

public class OrgLeaveInfoDetailBean extends ResponseData {

    public StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean data;
}
