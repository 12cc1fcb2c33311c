/*
 * Base type for every list row; viewType defaults to 0 until assigned.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

public class StudentDetailItem {
    public int viewType ;
}
