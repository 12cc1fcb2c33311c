/*
 * Shows a goods detail row of one image, with a play cover when the item has a video, and an
 * optional text description below. The adapter builds it for IMAGE_VIDEO rows. bindData casts each
 * item to GoodsImgVideoDescItem and sets the visibility of the cover and description on every
 * bind, so recycled holders never carry over the previous item's state.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.BitmapUtil;

public class ImageAndVideoClassViewHolder extends SimpleViewHolder<GoodsDetailBaseItem> {
    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.img_video_cover)
    ImageView mImgVideoCover;
    @BindView(R.id.cl_img)
    RelativeLayout mClImg;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public ImageAndVideoClassViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {
        // The cast holds only for items the adapter typed IMAGE_VIDEO.
        GoodsImgVideoDescItem imgVideoDescItem = (GoodsImgVideoDescItem) item;
        // Any non-empty video string shows the cover, even if it is not a valid link; null or ""
        // hides it.
        if (!TextUtils.isEmpty(imgVideoDescItem.video)){
            mImgVideoCover.setVisibility(View.VISIBLE);
        }else{
            mImgVideoCover.setVisibility(View.GONE);
        }
        // Loads imageUrl scaled to the view's width, with R.mipmap.pre_default_image as the
        // default.
        BitmapUtil.loadIntoUseFitWidths(getContext(), imgVideoDescItem.imageUrl, R.mipmap.pre_default_image, mImgContent);
        if (TextUtils.isEmpty(imgVideoDescItem.desc)) {
            // GONE rather than INVISIBLE, so a row without a description takes no space for it.
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(imgVideoDescItem.desc);
        }
    }
}
