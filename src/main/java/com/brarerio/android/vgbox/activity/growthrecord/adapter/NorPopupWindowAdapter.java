/*
 * Fills a popup list with the teacher's classes, one class name per row, and marks one selected
 * row with a selected label and a visible tick icon. Rows reuse their views through a holder
 * stored in the view's tag. The selected row is read on every getView, so a new selection shows
 * only after the list is redrawn.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;

import java.util.List;

/**
 * Popup list of the teacher's classes (class name per row); the row at selectedPosition is marked.
 */
public class NorPopupWindowAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<ClassInfoBean.DataBean> classList;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public NorPopupWindowAdapter(Context context, List<ClassInfoBean.DataBean> classList) {
        this.context = context;
        this.classList = classList;
    }

    @Override
    public int getCount() {
        return classList.size();
    }

    @Override
    public Object getItem(int i) {
        return classList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from the tag, so no lookup is repeated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_select_class, viewGroup, false);
            holder = new ViewHolder();
            holder.label = (TextView) view.findViewById(R.id.tv_item_record_type);
            holder.selectedIcon = (ImageView) view.findViewById(R.id.iv_item_type_selected);
            holder.divider = view.findViewById(R.id.v_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.label.setText(classList.get(position).getClaname());
        // Every state is set both ways, because a recycled view may still carry another row's
        // marking.
        holder.label.setSelected(selectedPosition == position);
        holder.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // Hides the divider under the last row only; for 3 classes, row 2 has none and rows 0 and
        // 1 do.
        holder.divider.setVisibility(position == classList.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only stores the index; it calls no notify method, so the caller must refresh the list.
        selectedPosition = position;
    }

    public class ViewHolder {
        TextView label;
        ImageView selectedIcon;
        View divider;
    }
}
