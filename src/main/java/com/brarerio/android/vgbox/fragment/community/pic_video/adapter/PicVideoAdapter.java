/*
 * Feeds a grid of picked pictures, or a single video, into PicVideoViewHolder cells inflated from
 * item_img_with_del_map. spanCount is passed to each new holder, which uses it to size square
 * cells. The public listener fields are read by holders at click time, and the description flag
 * and add-button image are copied into a holder only when it is created.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PicVideoData;

public class PicVideoAdapter extends SimpleRecyclerAdapter<PicVideoData> {
    public ImgListener imgListener;
    public DelListener delListener;
    public DescListener descListener;
    private boolean showDescFlag = true;
    private int imgButtonId;
    private int spanCount = 4;
    private int maxCount = 9;
    private boolean hasChooseVideo;

    /**
     * A chosen video limits the grid to its first item; otherwise at most maxCount items show,
     * e.g. 10 items with maxCount 9 shows 9.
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
        // Refreshes every row because the visible count depends on this flag.
        notifyDataSetChanged();
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    /**
     * Cell width is computed in the holder constructor, so a new span count reaches only holders
     * created after this call.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public PicVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PicVideoViewHolder holder = new PicVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_with_del_map, parent, false), this, spanCount);
        holder.setShowDescFlag(showDescFlag);
        holder.setImgButtonId(imgButtonId);
        return holder;
    }

    public interface ImgListener {
        void onClickImg(PicVideoData data, PicVideoViewHolder holder);

        void onClickButton();

        void onLongClick(PicVideoData data, PicVideoViewHolder holder);
    }

    public interface DelListener {
        void onClick(PicVideoData data, PicVideoViewHolder holder);
    }

    public interface DescListener {
        void onClick(PicVideoData data, PicVideoViewHolder holder);
    }
}
