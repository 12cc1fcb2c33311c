/*
 * Supplies goods tiles to a recycler list. Each holder is built from the goods image item layout
 * and given this adapter.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class GoodsImageAdapter extends SimpleRecyclerAdapter<GoodsInfoItem> {

    @Override
    public SimpleViewHolder<GoodsInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodsimage_item_layout, parent, false), this);
    }
}
