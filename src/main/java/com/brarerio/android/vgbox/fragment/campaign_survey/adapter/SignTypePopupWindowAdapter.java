/*
 * Adapts a list of strings to rows of adapter_select_class. getView reuses rows through a
 * ViewHolder and gives only the row at selectedPosition the selected text state and the check
 * icon. It also hides the divider under the last row. setSelectedPosition, overriding
 * BaseUpdateAdapter, is the only setter of the mark here.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

/**
 * Pop-up list of type names to filter by. The row at selectedPosition (the first until
 * setSelectedPosition) is marked; rows are itemHeightDp high when one is given.
 */
public class SignTypePopupWindowAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<String> typeList;
    private int itemHeightDp;
    /**
     * Defaults to 0, so the first row is marked until setSelectedPosition changes it; an index
     * outside the list marks no row.
     */
    private int selectedPosition;

    public SignTypePopupWindowAdapter(Context context, List<String> typeList) {
        // A height of 0 keeps the row height given by the layout.
        this(context, typeList, 0);
    }

    public SignTypePopupWindowAdapter(Context context, List<String> typeList, int itemHeightDp) {
        this.context = context;
        this.typeList = typeList;
        this.itemHeightDp = itemHeightDp;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_class, parent, false);
            // Set only when a row is inflated, and recycled rows keep it; e.g. 48 is passed
            // through SizeUtil.dip2px(context, 48) for the pixel height.
            if (itemHeightDp > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(context, itemHeightDp)));
            }
            holder = new ViewHolder();
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_record_type);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_item_type_selected);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeText.setText(typeList.get(position));
        holder.typeText.setSelected(selectedPosition == position);
        holder.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // With three types, rows 0 and 1 show a divider and row 2 does not.
        holder.divider.setVisibility(position == typeList.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only stores the index; rows already drawn keep their old marking until getView runs for
        // them again.
        selectedPosition = position;
    }

    static class ViewHolder {
        TextView typeText;
        ImageView selectedIcon;
        View divider;
    }
}
