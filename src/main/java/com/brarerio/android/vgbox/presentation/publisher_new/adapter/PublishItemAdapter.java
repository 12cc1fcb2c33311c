/*
 * Maps each InfoEditTypeBean's type code to one of five view types and builds the matching holder.
 * Each holder inflates its own layout and receives this adapter and one shared ClickCallBack.
 * Every holder reports user actions through that callback with its current adapter position, so
 * the host decides how to edit, add or delete items.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class PublishItemAdapter extends SimpleRecyclerAdapter<InfoEditTypeBean> {

    /**
     * Internal view type ids; only their distinctness matters to getItemViewType and
     * onCreateViewHolder.
     */
    private static final int TITLE = 0x000001;
    private static final int TEXT = 0x000002;
    private static final int IMAGE = 0x000003;
    private static final int VIDEO = 0x000004;
    private static final int VOICE = 0x000005;

    private ClickCallBack mClickCallBack;

    public PublishItemAdapter(ClickCallBack callBack) {
        this.mClickCallBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: type "02" gives IMAGE and an ImageViewHolder with item_edit_img.
        // TextUtils.equals handles null, so a null or unrecognised code falls through to TEXT.
        String type = items.get(position).type;
        if (TextUtils.equals(type, "00")) {
            return TITLE;
        } else if (TextUtils.equals(type, "02")) {
            return IMAGE;
        } else if (TextUtils.equals(type, "03")) {
            return VIDEO;
        } else if (TextUtils.equals(type, "06")) {
            return VOICE;
        } else {
            return TEXT;
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder<InfoEditTypeBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_small_title, parent, false), this,mClickCallBack);
            case TEXT:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text, parent, false), this,mClickCallBack);
            case IMAGE:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_img, parent, false), this,mClickCallBack);
            case VOICE:
                return new VoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_voice, parent, false), this,mClickCallBack);

            // VIDEO and any unexpected view type share this branch, so onCreateViewHolder always
            // returns a holder.
            case VIDEO:
            default:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_video, parent, false), this,mClickCallBack);
        }
    }

    /**
     * Implemented by the host screen, which receives every holder's gestures with the adapter
     * position read at the moment of the event.
     */
    public interface ClickCallBack{
        void longClickCallBack(RecyclerView.ViewHolder holder,int adapterPosition);

        /**
         * anchor is the tapped add button, passed along with the position.
         */
        void addClick(int position, View anchor);

        void desClick(int position);

        void deleteClick(int position);
    }
}
