/*
 * Lists bill type labels with two row kinds: header rows whose text matches one of two fixed
 * heading strings, and selectable type rows. getView asks getItemViewType for the kind and routes
 * to getGroupView or getTypeView. Each of these reuses convertView through a tag-held ViewHolder.
 * setSelectedPosition stores the selected index, which is read only when a type row is drawn.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

public class BillTypeAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<String> typeList;
    protected static final int TYPE_GROUP = 0;
    protected static final int TYPE_ITEM = 1;
    /**
     * -1 means no type row is highlighted.
     */
    private int selectedPosition = -1;

    public BillTypeAdapter(Context context, List<String> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the label from typeList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so the list hands getView a convertView
        // of the same kind and the tag cast finds the right ViewHolder fields.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only rows whose text equals one of these two heading strings become group rows; any
        // other label is a type row.
        if (TextUtils.equals("收入业务类型", typeList.get(position))
                || TextUtils.equals("支出业务类型", typeList.get(position))) {
            return TYPE_GROUP;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (TYPE_ITEM == getItemViewType(position))
            return getTypeView(position, convertView, parent);
        else
            return getGroupView(position, convertView, parent);
    }

    /**
     * Group rows fill only groupLabel; the other ViewHolder fields stay null for this layout.
     */
    private View getGroupView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_group, parent, false);
            holder = new ViewHolder();
            holder.groupLabel = (TextView) convertView.findViewById(R.id.tv_item_bill_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupLabel.setText(typeList.get(position));

        return convertView;
    }

    private View getTypeView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_type, parent, false);
            holder = new ViewHolder();
            holder.typeLabel = (TextView) convertView.findViewById(R.id.tv_item_bill_type);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_item_type_selected);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeLabel.setText(typeList.get(position));

        // Both branches set the color and the icon visibility, so a recycled row does not keep the
        // previous selection's look.
        if (selectedPosition == position) {
            holder.typeLabel.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.typeLabel.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            holder.selectedIcon.setVisibility(View.GONE);
        }
        // The divider is hidden only for rows labelled with these two strings and shown for all
        // others.
        if (TextUtils.equals("账户充值", typeList.get(position))||TextUtils.equals("短信平台充值", typeList.get(position)))
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * One holder class serves both layouts: typeLabel, selectedIcon and divider for type rows, and
     * groupLabel for group rows.
     */
    public class ViewHolder {
        TextView typeLabel;
        ImageView selectedIcon;
        View divider;

        TextView groupLabel;
    }
}
