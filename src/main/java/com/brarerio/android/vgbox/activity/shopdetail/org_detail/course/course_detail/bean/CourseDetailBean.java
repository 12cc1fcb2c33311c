/*
 * Defines the course detail response type, adding nothing to BaseResponseBean.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

public class CourseDetailBean extends BaseResponseBean {
}
