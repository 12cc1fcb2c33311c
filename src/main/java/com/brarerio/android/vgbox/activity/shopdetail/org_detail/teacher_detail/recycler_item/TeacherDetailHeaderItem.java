/*
 * Header row of the teacher detail list, wrapping the teacher record passed to its constructor.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item;

import com.brarerio.android.vgbox.bean.OrgDetailBean;

public class TeacherDetailHeaderItem extends TeacherDetailItem {

    public OrgDetailBean.TealistBean tealistBean;

    public TeacherDetailHeaderItem(OrgDetailBean.TealistBean bean) {
        tealistBean = bean;
    }
}
