/*
 * Shows each student attendance record in one of two row layouts, chosen by whether the record has
 * a creation time. The adapter also provides a select-all that skips records whose status is "01".
 * The fields items, selectedPositions and dateChangeListener are inherited from the base adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.RecListHasRecViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.RecListNoRecViewHolder;

import java.util.List;

public class StuAttendanceRecAdapter extends BaseRecyclerviewAdapter<StuAttendanceResponse.DataBean,BaseViewHolder<StuAttendanceResponse.DataBean>> {

    /**
     * getItemViewType, getLayoutId and createViewHolder2 all branch on these two constants. Any
     * value other than TYPE_HAS_REC falls through to the no-record holder and layout.
     */
    private final int TYPE_NO_REC = 0;
    private final int TYPE_HAS_REC = 1;

    public StuAttendanceRecAdapter(Context context, List<StuAttendanceResponse.DataBean> list) {
        super(context, list);
    }

    @Override
    protected BaseViewHolder createViewHolder2(View itemView, int viewType) {

        if (viewType == TYPE_HAS_REC) {
            return new RecListHasRecViewHolder(itemView,this);
        }
        return new RecListNoRecViewHolder(itemView,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_HAS_REC) {
            return R.layout.item_attendance_order_by_stu_has_rec;
        }
        return R.layout.item_attendance_order_by_stu_no_rec;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty createtime selects the no-record row.
        String createtime = items.get(position).getCreatetime();
        if (TextUtils.isEmpty(createtime)) {
            return TYPE_NO_REC;
        }
        return TYPE_HAS_REC;
    }

    @Override
    public void setSelectAll() {
        // With no items the method returns early, so neither the listener nor the adapter is
        // notified.
        if (items == null || items.size() == 0) return;

        //只把状态不是01的加到选中里
        for (int i = 0; i < items.size(); i++) {
            if (!"01".equals(items.get(i).getStstatus())) {
                // Stores indices into items. Rows with status "01" are never added here.
                selectedPositions.add(i);
            }
        }

        // Reports the full size of selectedPositions, which can include positions selected before
        // this call, not only the ones added here.
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }
        notifyDataSetChanged();
    }
}
