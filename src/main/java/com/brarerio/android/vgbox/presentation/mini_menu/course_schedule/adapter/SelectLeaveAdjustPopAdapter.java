/*
 * Adapts a list of leave-type entries into list rows that each show the type text and its count.
 * Row views are recycled through a holder kept in the view tag. One row is highlighted by setting
 * the selected state on its two text views, and the divider under the last row is hidden. The
 * caller sets the highlighted index through setSelectedPosition and must refresh the list for the
 * change to show.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;

import java.util.List;

public class SelectLeaveAdjustPopAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<LeaveTypeBean.DataBean> typeList;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectLeaveAdjustPopAdapter(Context context, List<LeaveTypeBean.DataBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three views are looked up once. A recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_leave_adjust_type, parent, false);
            holder = new ViewHolder();
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_select_leave_adjust_type);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_select_leave_adjust_count);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeText.setText(typeList.get(position).typeText);
        holder.countText.setText(String.valueOf(typeList.get(position).num));

        if (selectedPosition == position) {
            holder.typeText.setSelected(true);
            holder.countText.setSelected(true);
        } else {
            holder.typeText.setSelected(false);
            holder.countText.setSelected(false);
        }
        // For example, with three entries only position 2 hides its divider.
        if (position == typeList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder {
        TextView typeText;
        TextView countText;
        View divider;
    }
}
