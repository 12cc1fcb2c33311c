/*
 * Lists images one per row, each scaled to nearly the full screen width. A row shows a play icon
 * when the video list has a non-empty entry at the same index. Tapping an image opens
 * PhotoVideoBrowserActivity with both full lists, the tapped position and the shared description,
 * so the two lists are paired by index.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;

public class SingleImageAdapter extends RecyclerView.Adapter<SingleImageAdapter.SingleImageAdapterHolder>{
        private LayoutInflater mInflater;
        private ArrayList<String> mImageList;
        private ArrayList<String> mVideoList;
        private Context mContext;
        private String mPicDescribe;

        /**
         * Null lists become empty ones, while non-null lists are kept by reference, so later
         * changes made by the caller show through.
         */
        public SingleImageAdapter(Context context, ArrayList<String> data, ArrayList<String> videoList, String picDescribe) {
            mInflater = LayoutInflater.from(context);
            this.mContext = context;
            if (data == null) {
                this.mImageList = new ArrayList<>();
            } else {
                this.mImageList = data;
            }
            if(videoList == null){
                this.mVideoList = new ArrayList<>();
            }else{
                this.mVideoList = videoList;
            }
            this.mPicDescribe = picDescribe;
        }

        public int getItemCount() {
            // The row count comes from the images alone, so video entries beyond the number of
            // images never get a row.
            return mImageList.size();
        }

        public void onBindViewHolder(SingleImageAdapterHolder holder, final int position) {

            // The target width is the phone width less 24dp in pixels: on a 1080px screen where
            // 24dp is 72px, that gives 1008px.
            SizeUtil.showSingleImage(mContext,mImageList.get(position),holder.thumbnail,SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext,24));
            // The index check covers a video list shorter than the image list: with 3 images and 1
            // video, rows 1 and 2 get no icon.
            if(position < mVideoList.size() && !TextUtils.isEmpty(mVideoList.get(position))){
                holder.playIcon.setVisibility(View.VISIBLE);
            }else{
                holder.playIcon.setVisibility(View.GONE);
            }

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends both whole lists plus the tapped index, rather than only the tapped
                    // item.
                    Intent intent=new Intent(mContext, PhotoVideoBrowserActivity.class);
                    //传递当前item的position
                    intent.putStringArrayListExtra("list", mImageList);
                    intent.putExtra("position", position);
                    intent.putExtra("describe", mPicDescribe);
                    intent.putStringArrayListExtra("video",mVideoList);
                    mContext.startActivity(intent);
                }
            });
        }

        public SingleImageAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.mInflater.inflate(R.layout.item_single_image, parent, false);
            return new SingleImageAdapterHolder(view);
        }

        /**
         * Looks up both image views once per holder, so binding does not search the layout again.
         */
        class SingleImageAdapterHolder extends RecyclerView.ViewHolder{
            ImageView thumbnail;
            ImageView playIcon;

            public SingleImageAdapterHolder(View itemView) {
                super(itemView);
                this.thumbnail = ((ImageView)itemView.findViewById(R.id.iv_image));
                this.playIcon = ((ImageView)itemView.findViewById(R.id.iv_play));
            }
        }
}
