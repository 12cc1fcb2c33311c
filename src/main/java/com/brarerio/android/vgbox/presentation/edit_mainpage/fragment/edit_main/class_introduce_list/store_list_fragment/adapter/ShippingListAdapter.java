/*
 * Feeds ShippingListBean.ListBean items to the RecyclerView as ShippingListViewHolder rows. Each
 * row is inflated from recyclerview_store_item_layout and receives this adapter and the current
 * long-click callback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

public class ShippingListAdapter extends SimpleRecyclerAdapter<ShippingListBean.ListBean> {
    private ShippingListViewHolder.LongClickCallBack mLongClickCallBack;

    /**
     * The callback is copied into each holder when it is created, so holders built before this
     * call keep the earlier value.
     */
    public void setLongClickCallBack(ShippingListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ShippingListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new ShippingListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_store_item_layout, parent, false),this,mLongClickCallBack);
    }
}
