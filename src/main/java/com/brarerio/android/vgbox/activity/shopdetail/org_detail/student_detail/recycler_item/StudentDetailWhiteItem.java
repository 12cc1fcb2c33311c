package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

/**
 * 底下留白
 */
public class StudentDetailWhiteItem extends StudentDetailItem {
}
