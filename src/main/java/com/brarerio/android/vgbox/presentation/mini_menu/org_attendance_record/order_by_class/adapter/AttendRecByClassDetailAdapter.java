/*
 * Binds the per-class attendance detail records to list rows: the base adapter inflates
 * item_attendance_order_by_class_detail for every view type and asks createViewHolder2 for a
 * holder, which here is always an AttendRecByClassDetailViewHolder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder.AttendRecByClassDetailViewHolder;

import java.util.List;

public class AttendRecByClassDetailAdapter extends BaseRecyclerviewAdapter<AttendanceDataByClassDetail.DataBean, AttendRecByClassDetailViewHolder>{
    public AttendRecByClassDetailAdapter(Context mContext, List<AttendanceDataByClassDetail.DataBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected AttendRecByClassDetailViewHolder createViewHolder2(View view, int viewType) {
        // The holder gets a reference to this adapter along with the row view.
        return new AttendRecByClassDetailViewHolder(view,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_attendance_order_by_class_detail;
    }
}
