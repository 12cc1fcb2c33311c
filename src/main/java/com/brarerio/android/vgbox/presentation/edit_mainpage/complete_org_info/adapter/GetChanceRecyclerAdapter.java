/*
 * Shows a history list as one header row, the item rows and one footer row. The layout is chosen
 * by position, and every row, header and footer included, is bound with GetChanceViewHolder.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommunicationHistoryBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class GetChanceRecyclerAdapter extends SimpleRecyclerAdapter<CommunicationHistoryBean.ListBean> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the type: with getItemCount of 5, position 0 is the header, 4 the
        // footer, and 1 to 3 items; with a count of 1, position 0 is the header, since that check
        // comes first.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public SimpleViewHolder<CommunicationHistoryBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if (TYPE_HEADER == viewType) {
            view = inflater.inflate(R.layout.item_get_chance_header, parent, false);
        } else if (TYPE_FOOTER == viewType) {
            view = inflater.inflate(R.layout.item_get_chance_footer, parent, false);
        } else if (TYPE_ITEM == viewType) {
            view = inflater.inflate(R.layout.item_get_chance, parent, false);
        }

        // viewType always comes from getItemViewType, so one of the three branches above has set
        // view.
        return new GetChanceViewHolder(view);
    }
}
