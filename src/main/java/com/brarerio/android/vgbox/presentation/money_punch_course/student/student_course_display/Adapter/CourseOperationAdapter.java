/*
 * Supplies an AdapterView adapter that turns a list of option strings into rows of one TextView
 * each, and marks one row as selected. A row view is inflated once, and its TextView is cached in
 * a ViewHolder stored as the view's tag, so recycled views skip findViewById. The selected index
 * lives in one field and is compared with each position as rows are drawn.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

/**
 * 选项列表
 */

public class CourseOperationAdapter extends BaseUpdateAdapter {
    private Context context;
    private List<String> optionsList;
    /**
     * Starts at 0, so the first option shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CourseOperationAdapter(Context context, List<String> optionsList) {
        this.context = context;
        this.optionsList = optionsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        if (optionsList == null) {
            return 0;
        }
        return optionsList.size();
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_options_adapter, parent, false);
            holder = new ViewHolder();
            holder.tvOption = (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvOption.setText(optionsList.get(position));
        // Set on every bind, so a recycled row that was selected is cleared when it shows another
        // position.
        holder.tvOption.setSelected(selectedPosition == position);
        return convertView;
    }

    public class ViewHolder {
        TextView tvOption;
    }
}
