/*
 * Adapter for a list of class entries from which one class can be picked. Each row uses the
 * item_stu_select_class_sub layout, and each SelectOrgClassSubViewHolder receives this adapter so
 * it can read the public claid of the selected class.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder.SelectOrgClassSubViewHolder;

import java.util.List;

public class SelectClassSubAdapter extends BaseRecyclerviewAdapter<AttendanceRecStuInfo.DataBean.ClassesListBean, SelectOrgClassSubViewHolder> {
    /**
     * Id of the selected class, set only in the constructor. Nothing in this class changes it or
     * refreshes the rows for it.
     */
    public String claid;
    public SelectClassSubAdapter(Context context, List<AttendanceRecStuInfo.DataBean.ClassesListBean> data,String selectClassId) {
        super(context, data);
        claid=selectClassId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_stu_select_class_sub;
    }

    @Override
    protected SelectOrgClassSubViewHolder createViewHolder2(View view, int viewType) {
        // The holder gets the adapter itself, not just the id, so it reads whatever claid holds at
        // the moment it binds a row.
        return new SelectOrgClassSubViewHolder(view,this);
    }
}
