/*
 * Pairs attendance records with AttendRecDetailViewHolder, like AttendRecDetailAdapter, but for
 * the list shown inside a dialog, with its own row layout.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.AttendRecDetailViewHolder;

import java.util.List;

/**
 * Dialog 中考勤列表 adapter
 */

public class AttendRecDetailDialogAdapter extends BaseRecyclerviewAdapter<AttendanceRecData.DataBean, AttendRecDetailViewHolder> {
    public AttendRecDetailDialogAdapter(Context context, List<AttendanceRecData.DataBean> list) {
        super(context, list);

    }

    @Override
    protected AttendRecDetailViewHolder createViewHolder2(View view, int viewType) {
        // Passes this adapter to the holder, the same way the list-mode adapter does.
        return new AttendRecDetailViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // viewType is ignored, so all dialog rows use item_org_attendance_rec.
        return R.layout.item_org_attendance_rec;
    }
}
