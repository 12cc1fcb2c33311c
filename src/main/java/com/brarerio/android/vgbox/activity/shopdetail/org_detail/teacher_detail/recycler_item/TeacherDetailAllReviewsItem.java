/*
 * One review row: its text, time, user name, numeric id, picture strings, a nested list and a
 * deletion flag.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item;

import android.text.TextUtils;

import java.util.List;

public class TeacherDetailAllReviewsItem extends TeacherDetailItem {

    public String content;
    public String createtime;
    public String uname;
    public int coid;
    public String picurl;
    public String picsurl;
    public List<Object> toComlist;
    public String delType;

    /**
     * True only when delType is exactly "00"; a null delType gives false.
     */
    public boolean canDelete(){
        return TextUtils.equals(delType, "00");
    }
}
