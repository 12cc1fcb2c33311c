/*
 * Creates the holders for a carousel of square image tiles, inflating
 * recyclerview_item_carouse_bigimage_layout for each one and passing this adapter and the stored
 * top-right callback into the holder.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;

public class MainCarouselBigImageAdapter extends SimpleRecyclerAdapter<TrendsImageData> {
    private MainCarouselBigImageViewHolder.TopRightCallBack topRightCallBack;

    public void setTopRightCallBack(MainCarouselBigImageViewHolder.TopRightCallBack topRightCallBack){
        this.topRightCallBack=topRightCallBack;
    }

    @Override
    public SimpleViewHolder<TrendsImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read only here, when a holder is created, so setTopRightCallBack must
        // run before the list first lays out. Holders made earlier keep whatever value the field
        // held at that time.
        return new MainCarouselBigImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_carouse_bigimage_layout, parent, false),this,topRightCallBack);
    }
}
