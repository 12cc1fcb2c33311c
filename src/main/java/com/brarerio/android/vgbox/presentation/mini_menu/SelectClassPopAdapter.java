/*
 * Adapts a list of class entries to rows that show a name, a selection icon and a divider, with
 * one position marked as selected. Rows are inflated once and then reused through a ViewHolder
 * kept in the view's tag. Callers change the mark with setSelectedPosition, and the rows show it
 * only when getView runs again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class SelectClassPopAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<OrgClassSimpleData.DataBean> typeList;
    /**
     * Defaults to 0, so the first row shows as selected until a position is set.
     */
    private int selectedPosition;

    public SelectClassPopAdapter(Context context, List<OrgClassSimpleData.DataBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the data entry, the same as getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // A null view means there is no recycled row to reuse, so the row is inflated and its
        // child views are looked up once and cached in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_select_class, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.label = (TextView) view.findViewById(R.id.tv_item_record_type);
            mHolder.selectedIcon = (ImageView) view.findViewById(R.id.iv_item_type_selected);
            mHolder.divider = view.findViewById(R.id.v_divider);

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // The label prefers claname, falls back to classtext, and shows a fixed placeholder when
        // both are empty.
        if (!StringUtils.isEmptyString(typeList.get(position).getClaname())) {
            mHolder.label.setText(typeList.get(position).getClaname());
        } else if (!StringUtils.isEmptyString(typeList.get(position).getClasstext())) {
            mHolder.label.setText(typeList.get(position).getClasstext());
        } else {
            mHolder.label.setText("未分班");
        }
        // Each branch sets both the selected state and the icon, because a recycled row may still
        // carry the state of another position.
        if (selectedPosition == position) {
            mHolder.label.setSelected(true);
            mHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            mHolder.label.setSelected(false);
            mHolder.selectedIcon.setVisibility(View.GONE);
        }

        // Only the last row hides its divider. With three entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == typeList.size() - 1) {
            mHolder.divider.setVisibility(View.GONE);
        } else {
            mHolder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only stores the value. Nothing here redraws the list.
        selectedPosition = position;
    }

    public class ViewHolder {
        TextView label;
        ImageView selectedIcon;
        View divider;
    }

}
