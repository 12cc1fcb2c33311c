/*
 * Holds a list of course info items on top of the base list bean; the course detail screen shows
 * this same item type as its first row.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.bean;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

/**
 * Describetion:机构课程列表
 */

public class OrgCourseListBean extends BaseListBean {
    public List<CourseInfoItem> list;
}
