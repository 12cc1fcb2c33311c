/*
 * Adapter for the per-teacher attendance list, using one layout and one holder type for every row.
 * Each holder receives the adapter itself. The public sortbyCreateTea flag defaults to true and is
 * changed through setSortByCreateTeaFlg.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder.AttencRecByTeaViewHolder;

import java.util.List;

public class AttendanceRecByTeaAdapter extends BaseRecyclerviewAdapter<AttendanceDataByTea.DataBean, AttencRecByTeaViewHolder> {

    /**
     * Public, so holders and callers can read it directly without a getter.
     */
    public boolean sortbyCreateTea = true;

    /**
     * Takes a raw List, so the element type is not checked when the list is passed in.
     */
    public AttendanceRecByTeaAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_attendance_order_by_teacher;
    }

    @Override
    protected AttencRecByTeaViewHolder createViewHolder2(View view, int viewType) {
        return new AttencRecByTeaViewHolder(view,this);
    }

    /**
     * Only stores the flag. Rows already on screen are not rebound unless the caller notifies the
     * adapter.
     */
    public void setSortByCreateTeaFlg(boolean sortbyCreateTea) {
        this.sortbyCreateTea = sortbyCreateTea;
    }
}
