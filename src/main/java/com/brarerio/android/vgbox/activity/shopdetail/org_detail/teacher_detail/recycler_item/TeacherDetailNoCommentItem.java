/*
 * Marker row with no fields of its own; its class alone identifies it.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item;

public class TeacherDetailNoCommentItem extends TeacherDetailItem {
}
