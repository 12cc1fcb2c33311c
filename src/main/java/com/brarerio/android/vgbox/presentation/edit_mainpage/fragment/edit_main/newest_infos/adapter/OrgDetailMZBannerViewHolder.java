/*
 * Page holder for an MZBanner that shows images and videos. createView inflates one page and
 * caches its two image views in fields, and onBind then uses those fields. This means createView
 * must run on the same instance before onBind. Tapping a page opens the photo and video browser
 * with the tapped position and two URL lists built from the full list given to the constructor.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.android.applib.components.util.PicassoUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.ImageVideoData;
import com.brarerio.android.vgbox.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构详情图片视频的MZBanner
 */
public class OrgDetailMZBannerViewHolder implements MZViewHolder<ImageVideoData>{

    /**
     * The full banner list, shared with the caller. The click handler builds its browser extras
     * from the whole list, not just the bound item.
     */
    private List<ImageVideoData> mList;
    private ImageView mImageView;
    private ImageView mImgPlay;

    public OrgDetailMZBannerViewHolder(@NonNull List<ImageVideoData> list){
        mList = list;
    }
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_banner_pic_video, null);
        // These fields point at the views from the latest createView call, and onBind writes into
        // them.
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        mImgPlay = (ImageView) view.findViewById(R.id.img_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ImageVideoData data) {

        // The play icon appears only for items with a non-empty videoPath. It is set both ways
        // because the page view may be reused.
        if (!TextUtils.isEmpty(data.videoPath)) {
            mImgPlay.setVisibility(View.VISIBLE);
        }else {
            mImgPlay.setVisibility(View.GONE);
        }
        PicassoUtil.showImageWithDefault(context, data.imgCompressPath, mImageView, R.drawable.bg_grey_default_image);
        // A new listener is set on every bind, replacing the old one, and captures this bind's
        // context and position.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list has exactly one item and that item's imgPath is empty, a tap does
                // nothing.
                if (mList != null && mList.size() == 1 && TextUtils.isEmpty(mList.get(0).imgPath)) {
                    //视频
                } else {
                    Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
                    // position is the bound page's index, passed so the browser can open at that
                    // page.
                    intent.putExtra("position", position);
                    // ImageUrlUtils.getUrlList is called with two different selector values to
                    // build the "list" and "video" extras. The raw ArrayList cast assumes it
                    // returns an ArrayList.
                    intent.putStringArrayListExtra("list", (ArrayList) ImageUrlUtils.getUrlList(5, mList));
                    intent.putExtra("video", (ArrayList) ImageUrlUtils.getUrlList(7, mList));
                    context.startActivity(intent);
                }
            }
        });
    }
}
