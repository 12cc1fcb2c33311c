/*
 * Shows a horizontal row of mini-menu cells bound from MiniMenuItemBean entries, each cell sized
 * to a fifth of the screen width. The base adapter supplies the list and calls createViewHolder2
 * and getLayoutId. Each holder finds its views once, and refresh redraws them from the entry at
 * its position. Titles decide the special cases: 更多 and 收起 swap in arrow icons, and two titles
 * show a red dot instead of a number.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MiniMenuItemBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

/**
 * 横向菜单
 */

public class HorizontalMenuAdapter extends BaseRecyclerviewAdapter<MiniMenuItemBean, HorizontalMenuAdapter.HorizontalMenuViewHolder>{
    /**
     * Computed once per adapter from the screen width, e.g. 1080px gives 216px, so five cells fill
     * one screen width. Later width changes are not picked up.
     */
    int itemWidth;

    public HorizontalMenuAdapter(Context context, List<MiniMenuItemBean> datas) {
        super(context, datas);
        itemWidth = SizeUtil.getScreenWidth(context) / 5;
    }

    @Override
    protected HorizontalMenuViewHolder createViewHolder2(View v, int position) {
        // Every position gets the same holder type, and the position argument is not used.
        return new HorizontalMenuViewHolder(v, this);
    }

    @Override
    protected int getLayoutId(int position) {
        // Uses the same cell layout as MiniMenuItemAdapter, so both menus share the same view ids.
        return R.layout.include_common_mini_menu_item;
    }

    class HorizontalMenuViewHolder extends BaseViewHolder<MiniMenuItemBean>{
        RelativeLayout rlItem;
        ImageView image;
        TextView newCountView;
        TextView posterHintView;
        TextView titleView;
        TextView redDotView;

        public HorizontalMenuViewHolder(View itemView, BaseRecyclerviewAdapter recyclerviewAdapter) {
            super(itemView, recyclerviewAdapter);
            rlItem = itemView.findViewById(R.id.rl_item);
            // The cell's width is replaced with itemWidth when the holder is built, so each cell
            // keeps the fixed fifth-of-screen width.
            ViewGroup.LayoutParams layoutParams = rlItem.getLayoutParams();
            layoutParams.width = itemWidth;
            rlItem.setLayoutParams(layoutParams);
            image = itemView.findViewById(R.id.iv_image);
            newCountView = itemView.findViewById(R.id.tv_new_count);
            posterHintView = itemView.findViewById(R.id.tv_poster_hint);
            titleView = itemView.findViewById(R.id.tv_title);
            redDotView = itemView.findViewById(R.id.tv_mini_menu_item_red_dot);
        }

        @Override
        protected void refresh(List<MiniMenuItemBean> datas, int position) {
            super.refresh(datas, position);
            MiniMenuItemBean entity = datas.get(position);
            // The title selects the icon. 更多 shows a down arrow and a poster hint until the
            // has_come_in_posterpage preference exists, and 收起 shows an up arrow. Any other title
            // uses its own image resource and hides the hint.
            if (entity.title.equals("更多")) {
                image.setImageResource(R.mipmap.more_down_ico);
                if (PreferenceUtil.contains("has_come_in_posterpage")) {
                    posterHintView.setVisibility(View.GONE);
                } else {
                    posterHintView.setVisibility(View.VISIBLE);
                }
            } else if (entity.title.equals("收起")) {
                posterHintView.setVisibility(View.GONE);
                image.setImageResource(R.mipmap.more_up_ico);
            } else {
                posterHintView.setVisibility(View.GONE);
                image.setImageResource(entity.imgResId);
            }

            // Counts above 99 display as 99, e.g. 150 shows 99. Zero or a negative count hides the
            // badge with INVISIBLE, so it keeps its space.
            if (entity.newCount > 0) {
                newCountView.setVisibility(View.VISIBLE);
                int newCount = entity.newCount;
                if (newCount > 99) {
                    newCountView.setText("99");
                } else {
                    newCountView.setText(String.valueOf(newCount));
                }
            } else {
                newCountView.setVisibility(View.INVISIBLE);
            }

            //刷脸记录红点
            if ("刷脸记录".equals(entity.title.trim()) && entity.newCount > 0) {
                // For these two titles, matched after trimming, any positive count shows the red
                // dot and hides the number set above. Every other case hides the dot.
                redDotView.setVisibility(View.VISIBLE);
                newCountView.setVisibility(View.INVISIBLE);
            //课后互动红点
            } else if ("课后互动".equals(entity.title.trim()) && entity.newCount > 0) {
                redDotView.setVisibility(View.VISIBLE);
                newCountView.setVisibility(View.INVISIBLE);
            } else {
                redDotView.setVisibility(View.INVISIBLE);
            }

            titleView.setText(entity.title);
        }
    }
}
