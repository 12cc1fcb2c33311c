/*
 * Binds one PicVideoData into a square grid cell, either as an add button for a default item or as
 * a picture or video with a delete area, upload progress and a description. Clicks are forwarded
 * to listeners held by the owning adapter, so they must be set before interaction. The
 * three-argument constructor sizes the image from the screen width and column count, so every cell
 * in a row gets the same width and height.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.util.SizeUtil;

public class PicVideoViewHolder extends SimpleViewHolder<PicVideoData> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.fl_del)
    FrameLayout mFlDel;
    @BindView(R.id.icon_play)
    ImageView play;
    @BindView(R.id.pb_uploading)
    ProgressBar mPbUploading;

    @BindView(R.id.tv_desc)
    TextView tvDesc;


    private String mImgPath;
    private String mDesc;
    private int mCurrentPos;


    private PicVideoAdapter mAdapter;
    private RelativeLayout.LayoutParams params;
    private int viewWidth;
    private boolean showDescFlag = true;
    private int imgButtonId;

    public PicVideoViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bindData(final PicVideoData data) {
        // The play icon depends only on a non-empty video path, in either mode.
        if (!TextUtils.isEmpty(data.videoPath)) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        mCurrentPos = getAdapterPosition();
        // Reattached on each bind so the handler captures the current item; a default item
        // triggers the add action.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isDefault) {
                    mAdapter.imgListener.onClickButton();
                } else {
                    mAdapter.imgListener.onClickImg(data, PicVideoViewHolder.this);
                }
            }
        });
        if (data.isDefault) {
            mFlDel.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clears any pending load and drawable left on a recycled holder so they cannot cover
            // the add button.
            Glide.clear(img);
            img.setImageDrawable(null);
            // 0 means no custom add image was set, so the built-in icon is used.
            if (imgButtonId == 0) {
                img.setBackgroundResource(R.mipmap.add_ico);
            } else {
                img.setBackgroundResource(imgButtonId);
            }
        } else {

            mFlDel.setVisibility(View.VISIBLE);
            // Progress 0 enables delete and hides the bar; any positive value disables delete and
            // shows it.
            mFlDel.setEnabled(data.getProgress() == 0);
            mPbUploading.setVisibility(data.getProgress() > 0 ? View.VISIBLE : View.GONE);
            if (showDescFlag) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            mImgPath = data.imgPath;
            mDesc = data.description;
            // Removes an add icon that a recycled holder may still carry as background.
            img.setBackground(null);

            Glide.with(getContext()).load(mImgPath).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(img);
            // With no description, a cover item hides the description and delete area; any other
            // item shows the prompt text.
            if (!TextUtils.isEmpty(mDesc)) {
                tvDesc.setText(mDesc);
            } else {
                if (data.isCover){
                    tvDesc.setVisibility(View.GONE);
                    mFlDel.setVisibility(View.GONE);
                } else {
                    tvDesc.setText("添加描述");
                }
            }
        }

        // Returning true consumes the long press so the ordinary click does not also fire.
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.imgListener.onLongClick(data, PicVideoViewHolder.this);
                return true;
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.descListener.onClick(data, PicVideoViewHolder.this);
            }
        });
        mFlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.delListener.onClick(data, PicVideoViewHolder.this);
            }
        });
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    public PicVideoViewHolder(View view, @Nullable PicVideoAdapter adapter, int spanCount) {
        super(view, adapter);
        mAdapter = adapter;
        // square cells: screen width minus gaps and margin, split across the columns
        viewWidth = (SizeUtil.getScreenWidth(getContext()) - SizeUtil.dip2px(getContext(), (spanCount + 1) * 8 + 25)) / spanCount;
        // For spanCount 4 the reserved width is (4+1)*8+25 = 65dp; on a 1080px screen where that
        // is 195px, each cell is (1080-195)/4 = 221px after integer division, used for both width
        // and height.
        ViewGroup.LayoutParams lp1 = img.getLayoutParams();
        lp1.width = lp1.height = viewWidth;
        img.setLayoutParams(lp1);
    }
}
