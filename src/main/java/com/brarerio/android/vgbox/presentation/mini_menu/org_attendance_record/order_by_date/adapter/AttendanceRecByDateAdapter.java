/*
 * Shows AttendanceDataByDate.DataBean rows in one of two shapes. getItemViewType picks a type per
 * row from its ctid count and its date, and getLayoutId and createViewHolder2 turn that type into
 * the matching layout and holder. A row with a ctid count of 0 always gets the normal shape; a
 * nonzero count gets the progress-bar shape only when the date is labelled today or yesterday.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.adapter;

import android.content.Context;
import android.view.View;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder.AttencRecByDateProgressViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder.AttencRecByDateViewHolder;

import java.util.List;

public class AttendanceRecByDateAdapter extends BaseRecyclerviewAdapter<AttendanceDataByDate.DataBean, BaseViewHolder<AttendanceDataByDate.DataBean>> {

    /**
     * The list is raw-typed; getItemViewType still reads each element as a DataBean.
     */
    public AttendanceRecByDateAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    /**
     * These are the values getItemViewType returns, but createViewHolder2 and getLayoutId compare
     * against the literal 0, so any type other than 0 maps to the progress-bar holder and layout.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_PROGRESS_BAR = 1;

    @Override
    protected BaseViewHolder createViewHolder2(View v, int viewType) {
        if (viewType == 0) {
            return new AttencRecByDateViewHolder(v, this);
        } else {
            return new AttencRecByDateProgressViewHolder(v, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        String date = items.get(position).getDate();
        // Example: count 0 dated today gives TYPE_NORMAL; count 3 dated today gives
        // TYPE_PROGRESS_BAR; count 3 on an older date gives TYPE_NORMAL.
        if (items.get(position).getCtidCnt() == 0) {
            return TYPE_NORMAL;
        } else if ("今日".equals(TimeUtil.getDateDetail(date)) || "昨日".equals(TimeUtil.getDateDetail(date))) {
            return TYPE_PROGRESS_BAR;
        }
        return TYPE_NORMAL;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_attendance_order_by_date_normal;
        } else {
            return R.layout.item_attendance_order_by_date_progress_bar;
        }
    }
}
