/*
 * Supplies an adapter view with mini-menu cells from a shared list of MiniMenuItemBean. getView
 * reuses a recycled cell when one is given, keeping its looked-up child views in a MyHolder stored
 * as the view's tag. It then sets the icon, poster hint, badge and title from the entry at that
 * position. Titles 更多 and 收起 get arrow icons, and counts over 99 are shown as 99.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MiniMenuItemBean;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.List;

/**
 * 小菜单适配器
 */
public class MiniMenuItemAdapter extends BaseAdapter {
    /**
     * The list is read on every call, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<MiniMenuItemBean> mDataList;
    private Context mContext;

    public MiniMenuItemAdapter(Context context, List<MiniMenuItemBean> datas) {
        this.mContext = context;
        this.mDataList = datas;
    }
    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        MiniMenuItemBean entity = mDataList.get(position);
        // Only a new cell inflates and looks up its views. The holder is stored as the tag, so
        // recycled cells skip the lookups.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.include_common_mini_menu_item, null);
            holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.newCountView = (TextView) convertView.findViewById(R.id.tv_new_count);
            holder.posterHintView = (TextView) convertView.findViewById(R.id.tv_poster_hint);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
            // Drops the previous entry's picture from the recycled cell before this entry's image
            // is set below.
            holder.image.setImageBitmap(null);
        }

        // The poster hint shows on 更多 only while the has_come_in_posterpage preference is absent.
        // 收起 and every other title hide it.
        if (entity.title.equals("更多")) {
            holder.image.setImageResource(R.mipmap.more_down_ico);
            if (PreferenceUtil.contains("has_come_in_posterpage")) {
                holder.posterHintView.setVisibility(View.GONE);
            } else {
                holder.posterHintView.setVisibility(View.VISIBLE);
            }
        } else if (entity.title.equals("收起")) {
            holder.posterHintView.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.more_up_ico);
        } else {
            holder.posterHintView.setVisibility(View.GONE);
            holder.image.setImageResource(entity.imgResId);
        }

        // Badge examples: 7 shows 7 and 120 shows 99. A count of 0 hides the badge with INVISIBLE,
        // so the cell layout does not shift.
        if (entity.newCount > 0) {
            holder.newCountView.setVisibility(View.VISIBLE);
            int newCount = entity.newCount;
            if (newCount > 99) {
                holder.newCountView.setText("99");
            } else {
                holder.newCountView.setText(String.valueOf(newCount));
            }
        } else {
            holder.newCountView.setVisibility(View.INVISIBLE);
        }

        holder.titleView.setText(entity.title);
        return convertView;
    }

    class MyHolder {
        RelativeLayout rlItem;
        ImageView image;
        TextView newCountView;
        TextView titleView;
        TextView posterHintView;
        int position;
    }
}
