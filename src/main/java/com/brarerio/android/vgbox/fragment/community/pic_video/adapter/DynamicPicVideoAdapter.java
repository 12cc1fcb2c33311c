/*
 * Feeds a grid of picked pictures, or a single video, into DynamicPicVideoViewHolder cells
 * inflated from item_img_with_del_dynamic. The public listener fields are read by each holder at
 * click time, so they must be set before the user taps a cell. The description flag and add-button
 * image are copied into a holder only when it is created, so changing them later reaches only
 * holders made afterwards.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PicVideoData;

public class DynamicPicVideoAdapter extends SimpleRecyclerAdapter<PicVideoData>{
    public ImgListener imgListener;
    public DelListener delListener;
    public DescListener descListener;
    private boolean showDescFlag = true;
    private int imgButtonId;
    private int spanCount = 4;
    private int maxCount = 9;
    private boolean hasChooseVideo;

    /**
     * Once a video is chosen only the first item is shown; otherwise the count is capped, e.g. 12
     * items with maxCount 9 shows 9, while 5 items shows 5.
     */
    @Override
    public int getItemCount() {
        if (hasChooseVideo){
            return 1;
        }
        if (super.getItemCount() >= maxCount){
            return maxCount;
        }
        return super.getItemCount();
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    public void setDescListener(DescListener descListener) {
        this.descListener = descListener;
    }

    public void setHasChooseVideo(boolean hasChooseVideo) {
        this.hasChooseVideo = hasChooseVideo;
        // A full refresh is needed because the item count changes with this flag.
        notifyDataSetChanged();
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    /**
     * No refresh is triggered here, so the new cap shows only after the next data change or
     * layout.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public DynamicPicVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicPicVideoViewHolder holder = new DynamicPicVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_with_del_dynamic,parent,false),this,spanCount);
        holder.setShowDescFlag(showDescFlag);
        holder.setImgButtonId(imgButtonId);
        return holder;
    }

    public interface ImgListener{
        void onClickImg(PicVideoData data, DynamicPicVideoViewHolder holder);
        void onClickButton();
        void onLongClick(PicVideoData data,DynamicPicVideoViewHolder holder);
    }

    public interface DelListener{
        void onClick(PicVideoData data,DynamicPicVideoViewHolder holder);
    }

    public interface DescListener{
        void onClick(PicVideoData data,DynamicPicVideoViewHolder holder);
    }
}
