/*
 * Base type for course detail list rows, holding the row's view type.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item;

public class CourseDetailBaseItem {
    public int viewType;
}
