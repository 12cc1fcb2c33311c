/*
 * Turns a list of student attendance entries into rows that all use one item layout. List storage
 * and row binding are left to the base adapter; this class only picks the layout and creates a
 * SelectStuViewHolder for each row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class SelectStuInfoAdapter extends BaseRecyclerviewAdapter<StuAttendanceResponse.DataBean, SelectStuViewHolder>{

    public SelectStuInfoAdapter(Context context, List<StuAttendanceResponse.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected SelectStuViewHolder createViewHolder2(View view, int viewType) {
        // The holder gets this adapter so that, while binding a row, it can check the adapter's
        // selection set.
        return new SelectStuViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_stu_attend_rec_select_item;
    }
}
