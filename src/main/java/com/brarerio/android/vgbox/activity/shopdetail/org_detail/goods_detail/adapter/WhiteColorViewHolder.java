/*
 * Holds the white spacer row of the goods detail list. It binds no views, and its bindData only
 * defers to SimpleViewHolder, so the inflated layout is all that shows.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class WhiteColorViewHolder extends SimpleViewHolder<GoodsDetailBaseItem> {
    public WhiteColorViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {
        // Reads nothing from the item; the row looks the same for every item.
        super.bindData(item);
    }
}
