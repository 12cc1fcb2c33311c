/*
 * Chooses the row holder and row layout for a list of AttendanceDataByDateDetail.DataBean entries
 * from a mode string fixed at construction. createViewHolder2 and getLayoutId test the same
 * condition, so the observe holder is always paired with the observe layout and the other holder
 * with the standard layout.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder.AttencRecByDateDetailObserveViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder.AttencRecByDateDetailViewHolder;

import java.util.List;

public class AttendRecByDateDetailAdapter extends BaseRecyclerviewAdapter<AttendanceDataByDateDetail.DataBean, BaseViewHolder<AttendanceDataByDateDetail.DataBean>> {

    /**
     * Set only in the constructor, so every row in one adapter uses the same holder and layout;
     * the viewType argument is never consulted.
     */
    String mode;

    public AttendRecByDateDetailAdapter(Context context, List<AttendanceDataByDateDetail.DataBean> dataList, String mode) {
        super(context, dataList);
        this.mode = mode;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View v, int viewType) {
        // The literal is the receiver of equals, so a null mode falls to the standard branch
        // instead of throwing. Only the standard holder is given mode.
        if ("02".equals(mode)) {
            return new AttencRecByDateDetailObserveViewHolder(v, this);
        } else {
            return new AttencRecByDateDetailViewHolder(v, this, mode);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        if ("02".equals(mode)) {
            return R.layout.item_attendance_order_by_date_detail_observe;
        } else {
            return R.layout.item_attendance_order_by_date_detail;
        }
    }
}
