/*
 * Holds one review row in public fields that callers set directly. Nothing here validates or fills
 * them.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

import java.util.List;

public class StudentDetailAllReviewsItem extends StudentDetailItem {
    public List<Object> toComlist;
    public String content;
    public String uname;
    public String picsurl;
    public String createtime;
    public String picurl;
    public int coid;
}
