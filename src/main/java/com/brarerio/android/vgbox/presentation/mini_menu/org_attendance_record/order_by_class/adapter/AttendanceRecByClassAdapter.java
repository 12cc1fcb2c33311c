/*
 * Adapter for the by-class attendance list. Rows use item_attendance_order_by_class for every view
 * type, and each row is bound by an AttencRecByClassViewHolder that receives this adapter. The
 * adapter also carries an optional punch-in callback that is set from outside and that a holder
 * can fetch through getPunchInClickListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder.AttencRecByClassViewHolder;

import java.util.List;

public class AttendanceRecByClassAdapter extends BaseRecyclerviewAdapter<AttendanceDataByClass.DataBean, AttencRecByClassViewHolder>{

    /**
     * Stays null until setPunchInClickListener runs, and getPunchInClickListener returns it as it
     * is.
     */
    private PunchInClickListener punchInClickListener;

    public AttendanceRecByClassAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected AttencRecByClassViewHolder createViewHolder2(View view, int viewType) {
        return new AttencRecByClassViewHolder(view,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_attendance_order_by_class;
    }

    public PunchInClickListener getPunchInClickListener() {
        return punchInClickListener;
    }

    public void setPunchInClickListener(PunchInClickListener punchInClickListener) {
        this.punchInClickListener = punchInClickListener;
    }

    /**
     * Single-method callback that takes the int position given to it by whoever fires the
     * punch-in.
     */
    public interface PunchInClickListener{
        void onClick(int pos);
    }
}
