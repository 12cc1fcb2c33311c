/*
 * Base for every row type in the list; neither subclass constructor sets viewType.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item;

public class TeacherDetailItem {
    public int viewType;
}
