/*
 * Response model for the teacher detail screen: two teacher records and two lists of review rows,
 * added to whatever BaseListBean already carries. Each field is a plain public slot filled when
 * the response is parsed.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.bean;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.android.vgbox.bean.BaseListBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;

import java.util.List;

public class TeacherDetailListBean extends BaseListBean{

    public OrgDetailBean.TealistBean rbiteacher;
    public OrgDetailBean.TealistBean teacher;
    public List<TeacherDetailAllReviewsItem> list;
    public List<TeacherDetailAllReviewsItem> rbiteachcomList;
}
