/*
 * Adapter for the image cells inside one grid row. Every cell uses the same layout and receives
 * the listener stored at the moment the cell is created.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;

public class EditMuchPicAdapter extends SimpleRecyclerAdapter<DefaultImageData.ListBean> {

    private EditMuchPicViewHolder.EditListener listener;


    /**
     * Call this before the first cell is created, since each holder copies the listener in its
     * constructor; the image row sets it in its own constructor.
     */
    public void setListener(EditMuchPicViewHolder.EditListener listener) {
        this.listener = listener;
    }

    @Override
    public SimpleViewHolder<DefaultImageData.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new EditMuchPicViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_edit_muchpic_item_layout,parent,false),EditMuchPicAdapter.this,listener);
    }
}
