/*
 * Binds a list of image entries into rows that each show a picture, an optional play badge and an
 * optional caption, and opens the photo/video browser when a row is tapped. onBindViewHolder fills
 * each row from its ImgBean. The click handler then builds three lists from the whole data list,
 * one entry per item in the same order, and sends them with the tapped position so the browser can
 * match image, caption and video by index.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.AutoHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class PictureWithDescriptionAdapter extends RecyclerView.Adapter<PictureWithDescriptionAdapter.PictureWithDescriptionAdapterHolder> {

    private Context       mContext;
    /**
     * Holds the caller's list by reference, so items the caller adds or removes show up after a
     * notify call without handing over a new list.
     */
    private List<MultipleInputBean.ImgBean> mDataList;
    private LayoutInflater mInflater;

    public PictureWithDescriptionAdapter(Context context, List<MultipleInputBean.ImgBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext =context;
        this.mDataList =dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(final PictureWithDescriptionAdapterHolder holder, final int position) {
        MultipleInputBean.ImgBean data = mDataList.get(position);

        // Both branches call the loader with the same placeholder, so a recycled row never keeps
        // the previous item's picture; an empty src is sent as null.
        if (!StringUtils.isEmptyString(data.getSrc())) {
            PicassoUtil.showImageWithDefault(mContext, data.getSrc(), holder.picture, R.mipmap.pre_default_image);
        } else {
            PicassoUtil.showImageWithDefault(mContext, null, holder.picture, R.mipmap.pre_default_image);
        }

        // Visibility is set in both branches because rows are recycled; without the GONE branch a
        // badge from an earlier video item would stay on a plain image.
        if (!StringUtils.isEmptyString(data.getVideoUrl())) {
            holder.play.setVisibility(View.VISIBLE);
        } else {
            holder.play.setVisibility(View.GONE);
        }

        // The caption is hidden, not just emptied, when alt is empty, so the row takes no space
        // for it.
        if (!StringUtils.isEmptyString(data.getAlt())){
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(data.getAlt());
        }else {
            holder.description.setVisibility(View.GONE);
        }

        //点击图片查看大图(视频)
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urlList = new ArrayList<>();

                Intent intent = new Intent(mContext, PhotoVideoBrowserActivity.class);
                // The extras are parallel: for position 2, the browser reads entry 2 of "list", of
                // "video" and of the comma-joined "describe" string.
                intent.putStringArrayListExtra("list",getImageList());
                intent.putExtra("position", position);
                intent.putExtra("describe", getPicDescribe());
                intent.putStringArrayListExtra("video", getVideoList());

                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Adds every item's src unchanged, in list order, so list index i matches adapter position i.
     */
    private ArrayList<String> getImageList(){
        ArrayList<String> imglist = new ArrayList<>();
        // 初始化图片online列表
        for (int i = 0; i < mDataList.size(); i++) {
            imglist.add(mDataList.get(i).getSrc());
        }
        return imglist;
    }

    private String getPicDescribe(){
        StringBuilder picdescribe = new StringBuilder();
        // 初始化图片描述列表
        for (int i = 0; i < mDataList.size(); i++) {
            // Each caption goes through handleString and is followed by a comma, so two items with
            // alts "a" and "b" give "a,b,".
            picdescribe.append(StringUtils.handleString(mDataList.get(i).getAlt())).append(",");
        }
        // The substring spans the full length, so the trailing comma is kept.
        return picdescribe.substring(0,picdescribe.length());
    }

    private ArrayList<String> getVideoList() {
        ArrayList<String> videolist = new ArrayList<>();
        // 初始化视频列表
        for (int i = 0; i < mDataList.size(); i++) {
            // Every item adds one entry, even one without a video, so this list stays
            // index-aligned with the image list.
            videolist.add(StringUtils.handleString(mDataList.get(i).getVideoUrl()));
        }
        return videolist;
    }

    @Override
    public PictureWithDescriptionAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureWithDescriptionAdapterHolder(mInflater.inflate(R.layout.item_picture_with_description, parent, false));
    }

    class PictureWithDescriptionAdapterHolder extends RecyclerView.ViewHolder {

        AutoHeightImageView picture;
        ImageView play;
        TextView description;

        public PictureWithDescriptionAdapterHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_picture);
            play = itemView.findViewById(R.id.iv_play);
            description = itemView.findViewById(R.id.tv_description);
        }
    }
}
