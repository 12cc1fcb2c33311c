/*
 * Shows a horizontal strip of square image thumbnails, one per entry in the image list, and opens
 * a full-screen browser when one is tapped. onCreateViewHolder sizes each cell from the screen
 * width and lineCount so that lineCount cells fit across the screen. onBindViewHolder loads the
 * image and shows a play marker when the video list has a non-empty entry at the same index. The
 * image and video lists are paired by index, and the video list may be shorter than the image
 * list.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;

public class HomeworkImageAdapter extends RecyclerView.Adapter<HomeworkImageAdapter.ViewHolder> {

    /**
     * Set from the first parent in onCreateViewHolder and null until then, so binding depends on
     * creation having run first.
     */
    private Context context;
    //单行多少排
    private int lineCount;
    private ArrayList<String> mImageList;
    private ArrayList<String> mVideoList;
    private String mPicDescribe;

    /**
     * Null lists are replaced by empty ones, while non-null lists are stored as passed, so the
     * browser receives the caller's own lists. lineCount must be above zero because
     * onCreateViewHolder divides by it.
     */
    public HomeworkImageAdapter(ArrayList<String> imageList, ArrayList<String> videoList, String pic_describe, int lineCount) {
        if (imageList == null) {
            mImageList = new ArrayList<>();
        } else {
            mImageList = imageList;
        }
        if(videoList == null){
            mVideoList = new ArrayList<>();
        }else{
            mVideoList = videoList;
        }
        mPicDescribe = pic_describe;
        this.lineCount = lineCount;
    }

    @Override
    public int getItemCount() {
        // The count follows only the image list, so video entries beyond the last image are never
        // shown.
        return mImageList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first cell gets no left margin and every other cell gets 5dp, which matches the
        // (lineCount - 1) * 5 gap total reserved in onCreateViewHolder.
        layoutParams.leftMargin = ViewUtils.dp2px(context, position == 0 ? 0.0F : 5.0F);
        holder.itemView.setLayoutParams(layoutParams);
        PicassoUtil.showImage(context, mImageList.get(position), holder.ivImage);

        // The size check covers a shorter video list. For example, with 3 images and a video list
        // of one non-empty entry, only position 0 shows the play marker.
        if(mVideoList.size() > position && !TextUtils.isEmpty(mVideoList.get(position))){
            holder.ivPlay.setVisibility(View.VISIBLE);
        }else{
            holder.ivPlay.setVisibility(View.GONE);
        }

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
                // getAdapterPosition is read when the click happens, so the index is the holder's
                // current one rather than the one it had when bound.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", mImageList);
                intent.putStringArrayListExtra("video", mVideoList);
                intent.putExtra("describe", mPicDescribe);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_single_image_homework, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        int screenWidth = SizeUtil.getScreenWidth(context);
        // Reserves 5dp for each gap between cells plus 24dp of other horizontal space. With
        // lineCount 4 this is 3 * 5 + 24 = 39dp.
        int totalSpace = (lineCount - 1) * 5 + 24;

        // For example, on a 1080px-wide screen where 39dp converts to 117px, (1080 - 117) / 4 =
        // 240px per cell; integer division drops any remainder.
        int width = (screenWidth - ViewUtils.dp2px(context, totalSpace)) / lineCount;

        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = width;
        // Height is set equal to width so that each cell is square.
        layoutParams.height = width;
        viewHolder.itemView.setLayoutParams(layoutParams);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        ImageView ivPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }
}
