/*
 * Reuses the recycled row view when there is one and rewrites its text and selected state on every
 * getView call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

/**
 * Backs the history popup of the class time screen: type "00" lists earlier start times (HH:mm),
 * "01" earlier durations in minutes, shown with "分钟". One row is drawn as selected; -1 selects
 * none.
 */
public class SelectClassTimePopAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<String> list;
    private String type;
    /**
     * -1 matches no position, so no row is shown selected until an index is set.
     */
    private int selectedPosition = -1;

    public SelectClassTimePopAdapter(Context context, List<String> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_class_time, parent, false);
        }
        textView = convertView.findViewById(R.id.tv_select_class_time);
        String text = list.get(position);
        // With type "01", the entry "45" shows as "45分钟". With "00" or any other type, "09:30"
        // shows unchanged.
        textView.setText(TextUtils.equals("01", type) ? text + "分钟" : text);
        textView.setSelected(selectedPosition == position);
        return convertView;
    }

    /**
     * Stores the index only. Rows change on the next getView, and the caller has to bring that
     * about.
     */
    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
