/*
 * Rows are recycled through ViewHolder, so each convertView is inflated once and then only
 * refilled. getView resets the text, the mark and the divider on every call, because a recycled
 * row may still show another row's state. The selection is only an index, and setSelectedPosition
 * does not redraw the list by itself.
 */
package com.brarerio.android.vgbox.activity.studying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

/**
 * Pop-up list of names (organisations, classes, types). The row equal to the name given at
 * creation is marked, else the first row, until setSelectedPosition moves the mark.
 */
public class StudyOrgListAdapter extends BaseUpdateAdapter {

    private List<String> names;
    private Context context;
    /**
     * An index into names; it is not checked against the list size.
     */
    private int selectedPosition;

    public StudyOrgListAdapter(List<String> names, Context context, String selectedName) {
        this.names = names;
        this.context = context;
        // indexOf gives -1 for a name that is not in the list, and max turns that into 0. With
        // names A, B, C, the name "B" marks row 1 and "D" marks row 0.
        this.selectedPosition = Math.max(names.indexOf(selectedName), 0);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_class, parent, false);
            holder = new ViewHolder();
            holder.itemTextView = (TextView) convertView.findViewById(R.id.tv_item_record_type);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_item_type_selected);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTextView.setText(names.get(position));
        // Both branches are needed, because a recycled row that was marked must be unmarked here.
        if (selectedPosition == position) {
            holder.itemTextView.setSelected(true);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextView.setSelected(false);
            holder.selectedIcon.setVisibility(View.GONE);
        }
        // The last row hides its divider: with three names, only row 2 has none.
        holder.divider.setVisibility(position == names.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only stores the index; the list shows the new mark the next time getView runs.
        selectedPosition = position;
    }

    static class ViewHolder {
        TextView itemTextView;
        ImageView selectedIcon;
        View divider;
    }
}
