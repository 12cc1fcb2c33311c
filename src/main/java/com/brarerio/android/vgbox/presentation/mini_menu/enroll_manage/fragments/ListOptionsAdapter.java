/*
 * Supplies rows for a list of option strings, each row a single text view whose selected state
 * marks the option at selectedPosition. getView reuses a recycled row when one is given, keeping
 * its ViewHolder in the view tag. It redraws the text and the selection on every call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

public class ListOptionsAdapter extends BaseUpdateAdapter {
    private Context context;
    private List<String> optionsList;
    /**
     * -1 matches no row, so nothing shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public ListOptionsAdapter(Context context, List<String> optionsList) {
        this.context = context;
        this.optionsList = optionsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter reports no rows rather than failing on
        // size().
        return optionsList == null ? 0 : optionsList.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_options_adapter, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvOption = (TextView) convertView.findViewById(R.id.tv_option);
        viewHolder.tvOption.setText(optionsList.get(position));
        viewHolder.tvOption.setSelected(selectedPosition == position);
        return convertView;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder {
        TextView tvOption;
    }
}
