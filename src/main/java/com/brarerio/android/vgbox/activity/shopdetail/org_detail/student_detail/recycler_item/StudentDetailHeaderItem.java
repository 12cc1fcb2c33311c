/*
 * Header row that carries one StudentListBean.ListBean. The field stays null until a caller
 * assigns it.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item;

import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public class StudentDetailHeaderItem extends StudentDetailItem {
    public StudentListBean.ListBean listBean ;
}
