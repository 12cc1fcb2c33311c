/*
 * Shows one cell of the image grid: either an add placeholder or a picture with an optional delete
 * badge. bindData stores the bound item, so the click and long-press handlers, which are attached
 * once per holder, report the current item. Each handler sends that item and the cell's adapter
 * position to the listener the adapter passed in. Taps on the image and on the delete badge both
 * go through onViewClicked.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;

public class EditMuchPicViewHolder extends SimpleViewHolder<DefaultImageData.ListBean> {

    @BindView(R.id.img_publish)
    ImageView imgPublish;

    @BindView(R.id.icon_play)
    ImageView iconPlay;

    @BindView(R.id.img_del)
    ImageView imgDel;


    /**
     * Last bound item, which every callback passes along.
     */
    private DefaultImageData.ListBean mData;
    private EditListener mListener;


    public EditMuchPicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<DefaultImageData.ListBean> adapter,EditListener mListener) {
        super(itemView, adapter);

        this.mListener  = mListener;

        imgPublish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mListener != null)
                    mListener.itemLongClick(mData,getAdapterPosition(),EditMuchPicViewHolder.this);

                // Returning false leaves the long press unconsumed, so releasing the finger still
                // delivers the ordinary click to onViewClicked.
                return false;
            }
        });
    }

    @Override
    protected void bindData(DefaultImageData.ListBean data) {
        super.bindData(data);

        this.mData  = data;

        // Placeholder cells show the plus icon and never show the delete or play badges; real
        // pictures show the delete badge only when showDelete is set.
        if(data.isDefault){
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign).into(imgPublish);
            imgDel.setVisibility(View.GONE);
            iconPlay.setVisibility(View.GONE);
        }else {

            // Visibility is set in every branch because a recycled holder keeps the previous
            // cell's state.
            if(data.showDelete)
                imgDel.setVisibility(View.VISIBLE);
            else
                imgDel.setVisibility(View.GONE);

            PicassoUtil.showImage(getContext(),data.defaulPath,imgPublish);
            // The play badge ends up hidden in both branches.
            iconPlay.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves both views and switches on the id. A placeholder still reports through
     * itemImgClick, because the image view is clickable in both states.
     */
    @OnClick({R.id.img_publish, R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del:

                if(mListener != null)
                    mListener.itemDeleteClick(mData,getAdapterPosition());
                break;
            case R.id.img_publish:

                if(mListener != null)
                    mListener.itemImgClick(mData,getAdapterPosition());
                break;
        }
    }


    /**
     * In these callbacks, index is the cell's adapter position within its grid row, read when the
     * event happens.
     */
    public interface EditListener{
        void itemDeleteClick(DefaultImageData.ListBean data,int index);
        void itemImgClick(DefaultImageData.ListBean data,int index);
        void itemLongClick(DefaultImageData.ListBean data,int index,EditMuchPicViewHolder holder);
    }
}
