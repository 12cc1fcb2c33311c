/*
 * Outer list of poster entries that picks a row layout from each entry's type. Types 11 and 12 get
 * the image-grid row, which is wired to the listener set here. Any other type gets the plain title
 * row.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;

public class EditMuchListPicAdaper extends SimpleRecyclerAdapter<PosterMuchBean.InfoBean> {

    private EditMuchListImageViewHodler.EidtMuchListenr listenr;

    @Override
    public int getItemViewType(int position) {
        // The entry's own type field becomes the view type, which onCreateViewHolder then compares
        // against 11 and 12.
        return items.get(position).type;
    }

    @Override
    public SimpleViewHolder<PosterMuchBean.InfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 11 || viewType == 12) {

            return new EditMuchListImageViewHodler(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pic_poster_edit_layout, parent, false),EditMuchListPicAdaper.this,listenr);
        }else
            return new EditMuchListTextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_normal_poster_edit_layout,parent,false),EditMuchListPicAdaper.this);
    }


    /**
     * Set this before rows are created: each image row copies the listener in its constructor, so
     * rows built earlier keep the old value, possibly null.
     */
    public void setListenr(EditMuchListImageViewHodler.EidtMuchListenr listenr) {
        this.listenr = listenr;
    }
}
