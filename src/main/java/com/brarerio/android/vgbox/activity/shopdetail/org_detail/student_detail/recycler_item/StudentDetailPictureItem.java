/*
 * Row holding a description and three URL strings, all null until a caller sets them.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

public class StudentDetailPictureItem extends StudentDetailItem {
    public String desc ;
    public String videoUrl ;
    public String imgUrl ;
    public String imageCompressUrl ;
}
