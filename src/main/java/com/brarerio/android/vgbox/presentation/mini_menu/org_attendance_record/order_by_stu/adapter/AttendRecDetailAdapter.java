/*
 * Adapts a list of attendance records (AttendanceRecData.DataBean) for the per-student list mode,
 * pairing each with an AttendRecDetailViewHolder. It only fills in the two hooks declared by
 * BaseRecyclerviewAdapter, and the context and list go straight to that base constructor.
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
 * 学员考勤状态
 */

public class AttendRecDetailAdapter extends BaseRecyclerviewAdapter<AttendanceRecData.DataBean, AttendRecDetailViewHolder> {


    public AttendRecDetailAdapter(Context context, List<AttendanceRecData.DataBean> list) {
        super(context, list);
    }

    @Override
    protected AttendRecDetailViewHolder createViewHolder2(View view, int viewType) {
        // Each holder receives this adapter along with its row view.
        return new AttendRecDetailViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses the list-mode item layout, which is the only
        // difference from the dialog adapter.
        return R.layout.item_org_attendance_rec_list_mode;
    }

}
