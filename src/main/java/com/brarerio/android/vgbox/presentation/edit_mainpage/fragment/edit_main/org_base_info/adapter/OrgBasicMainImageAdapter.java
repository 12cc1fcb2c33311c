/*
 * Creates holders for the editable main-page image grid from
 * recyclerview_item_mainpage_bigimage_layout and carries the listeners those holders call. Holders
 * read delListener and imgListener from the adapter at click time, so, unlike a value copied at
 * creation, they can be set or replaced at any point before the user taps.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;

public class OrgBasicMainImageAdapter extends SimpleRecyclerAdapter<AddMainPageData> {

    public DelListener delListener;
    public ImgListener imgListener;

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    @Override
    public SimpleViewHolder<AddMainPageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgBasicMainImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_mainpage_bigimage_layout, parent, false), this);
    }

    public interface DelListener {
        void onClick(AddMainPageData data, OrgBasicMainImageViewHolder holder);
    }

    /**
     * onClickButton serves the default add tile and receives no item. onClickImg and onLongClick
     * receive the tapped item and its holder.
     */
    public interface ImgListener {
        void onClickButton();
        void onClickImg(AddMainPageData data, OrgBasicMainImageViewHolder holder);
        void onLongClick(AddMainPageData data, OrgBasicMainImageViewHolder holder);
    }
}
