/*
 * Marker row with no data beyond the inherited viewType field.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

public class StudentDetailNoCommentItem extends StudentDetailItem {
}
