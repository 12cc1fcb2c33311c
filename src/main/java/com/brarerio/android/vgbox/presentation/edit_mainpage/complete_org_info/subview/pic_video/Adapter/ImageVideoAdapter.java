/*
 * Recycler adapter for ImageVideoData tiles, each drawn by an ImageVideoViewHolder inflated from
 * item_img_with_del. The three listener fields are public because each holder reads them through
 * its adapter reference at click time. The holder calls them without a null check, so each must be
 * set before the matching view can be tapped.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ImageVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;

public class ImageVideoAdapter extends SimpleRecyclerAdapter<ImageVideoData> {

    public DeleteOnItemClickListener mDeleteOnItemClickListener ;
    public DescOnItemClickListener mDescOnItemClickListener ;
    public ImageOnItemClickListener mImageOnItemClickListener ;

    public void setmDeleteOnItemClickListener(DeleteOnItemClickListener mDeleteOnItemClickListener) {
        this.mDeleteOnItemClickListener = mDeleteOnItemClickListener;
    }

    public void setmDescOnItemClickListener(DescOnItemClickListener mDescOnItemClickListener) {
        this.mDescOnItemClickListener = mDescOnItemClickListener;
    }

    public void setmImageOnItemClickListener(ImageOnItemClickListener mImageOnItemClickListener) {
        this.mImageOnItemClickListener = mImageOnItemClickListener;
    }

    @Override
    public ImageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the same layout. Inflating with attach set to
        // false takes layout params from the parent and leaves adding the view to RecyclerView.
        return new ImageVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_with_del, parent, false),this);
    }

    public interface DeleteOnItemClickListener {
        void onClick(ImageVideoData data, ImageVideoViewHolder holder);
    }

    public interface DescOnItemClickListener {
        void onClick(ImageVideoData data, ImageVideoViewHolder holder);
    }

    /**
     * The holder calls onClickAddImageButton for the placeholder tile (isDefault) and onClickImage
     * for any other tile. It calls onLongClick for a long press on any tile.
     */
    public interface ImageOnItemClickListener{
        void onClickAddImageButton();
        void onClickImage(ImageVideoData data,ImageVideoViewHolder holder);
        void onLongClick(ImageVideoData data,ImageVideoViewHolder holder);
    }
}
