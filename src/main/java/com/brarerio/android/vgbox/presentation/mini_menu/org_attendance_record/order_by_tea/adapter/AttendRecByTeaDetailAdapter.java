/*
 * Adapter for one teacher's attendance detail rows that adds a month header wherever a new month
 * begins. getItemViewType compares each row's createtime with the row before it. The type it
 * returns picks both the layout in getLayoutId and the holder class in createViewHolder2. Each
 * holder receives the adapter itself.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder.AttendRecByTeaDetailHeaderViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder.AttendRecByTeaDetailViewHolder;

import java.util.List;

public class AttendRecByTeaDetailAdapter extends BaseRecyclerviewAdapter<AttendanceDataByTeaDetail.DataBean, BaseViewHolder<AttendanceDataByTeaDetail.DataBean>> {
    /**
     * The type values must match the checks in getLayoutId and createViewHolder2. Any value other
     * than TYPE_NORMAL falls through to the header layout and header holder.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_HEAD = 1;

    public AttendRecByTeaDetailAdapter(Context context, List<AttendanceDataByTeaDetail.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId(int type) {
        if (TYPE_NORMAL==type){
            return R.layout.item_attendance_order_by_teacher_detail;
        }else{
            return R.layout.item_attendance_order_by_teacher_detail_head;
        }
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        if (TYPE_NORMAL  == viewType){
            return new AttendRecByTeaDetailViewHolder(view,this);
        }else{
            return new AttendRecByTeaDetailHeaderViewHolder(view,this);
        }
    }

    /**
     * Position 0 is always a header. Later rows become headers when the first two characters of
     * createtime differ from the previous row. For example, "03-28" followed by "04-02" yields
     * TYPE_HEAD.
     */
    @Override
    public int getItemViewType(int position) {
        String previousDate  = "";
        String currentDate  = "";
        if (position>0){
            previousDate = items.get(position-1).getCreatetime();
            currentDate = items.get(position).getCreatetime();
            boolean sameMonth = judegeSameMonth(previousDate, currentDate);
            if (!sameMonth){
                return TYPE_HEAD;
            }else {
                return TYPE_NORMAL;
            }
        }
        return TYPE_HEAD;
    }

    /**
     * A null date on either side counts as the same month, so that row gets no header. Non-null
     * dates shorter than two characters make substring throw.
     */
    private boolean judegeSameMonth(String previousDate, String currentDate) {
        if (previousDate == null){
            return  true;
        }
        if (currentDate == null) {
            return true;
        }
        return  previousDate.substring(0,2).equals(currentDate.substring(0,2));
    }
}
