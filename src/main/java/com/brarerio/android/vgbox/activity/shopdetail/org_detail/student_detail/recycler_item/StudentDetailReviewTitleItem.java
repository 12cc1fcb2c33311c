/*
 * Empty marker row; only the inherited viewType sets it apart.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

public class StudentDetailReviewTitleItem extends StudentDetailItem {
}
