/*
 * Supplies the rows of a popup list of group categories. Each row shows a category name, its count
 * between two bracket views, and a badge with the unhandled count when that count is positive.
 * Rows come from the GroupStatusBean list given to the constructor. One index, set through
 * setSelectedPosition, picks the row drawn in the highlight color with its check icon visible;
 * every other row uses the plain color.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;
import com.brarerio.android.vgbox.bean.GroupStatusBean;

import java.util.List;

public class GroupTypePopupWindowAdapter extends BaseUpdateAdapter {
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private List<GroupStatusBean> mDataList;

    public GroupTypePopupWindowAdapter(Context context, List<GroupStatusBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the bean, so callers of getItem
        // get the index back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GroupStatusBean groupStatusBean = mDataList.get(position);
        ViewHolder holder;

        // Views are inflated and looked up only for a new row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_group_type_popup_window, parent, false);

            holder = new ViewHolder();
            holder.groupTypeText = (TextView) convertView.findViewById(
                    R.id.tv_item_group_type);
            holder.selectedIcon = (ImageView) convertView.findViewById(
                    R.id.iv_item_group_type_selected);
            holder.unHandleCountText = (TextView) convertView.findViewById(
                    R.id.tv_un_handle);
            holder.groupCountText = (TextView) convertView.findViewById(R.id.tv_item_group_count);
            holder.leftBracket = (TextView) convertView.findViewById(R.id.tv_left_bracket);
            holder.rightBracket = (TextView) convertView.findViewById(R.id.tv_right_bracket);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row may still show the badge from an
        // earlier item; a count of 0 or below hides it.
        if (groupStatusBean.getUnHandleCount() > 0) {
            holder.unHandleCountText.setVisibility(View.VISIBLE);
            holder.unHandleCountText.setText(String.valueOf(groupStatusBean.getUnHandleCount()));
        } else {
            holder.unHandleCountText.setVisibility(View.GONE);
        }

        holder.groupTypeText.setText(groupStatusBean.getGroupStatus());
        holder.groupCountText.setText(groupStatusBean.getGroupCount());

        // Each branch sets all four text colors and the icon visibility so no state carries over
        // from a recycled row. For example, with selectedPosition 2, row 2 gets weilai_color_003
        // and a visible icon, while rows 0 and 1 get weilai_color_101 and a hidden icon.
        if (selectedPosition == position) {
            holder.groupTypeText
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_003));

            holder.leftBracket
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_003));

            holder.rightBracket
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_003));

            holder.groupCountText
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_003));

            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.groupTypeText
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_101));

            holder.leftBracket
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_101));

            holder.rightBracket
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_101));

            holder.groupCountText
                    .setTextColor(context.getResources().getColor(R.color.weilai_color_101));

            holder.selectedIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder {
        TextView groupTypeText;
        ImageView selectedIcon;
        TextView unHandleCountText;
        TextView groupCountText;
        TextView leftBracket;
        TextView rightBracket;
    }
}
