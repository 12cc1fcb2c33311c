/*
 * Binds one PicVideoData into a grid cell in one of two modes: a default item drawn as an add
 * button, or a real picture or video with a delete area, upload progress, a cover label and a
 * description. Taps, long presses and clicks on the description or delete area are forwarded to
 * listeners held by the owning adapter, so those must be non-null by the time the user interacts.
 * The adapter reference comes only from the three-argument constructor.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.widget.GlideRoundTransform;

public class DynamicPicVideoViewHolder extends SimpleViewHolder<PicVideoData>{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.fl_del)
    FrameLayout mFlDel;
    @BindView(R.id.icon_play)
    ImageView play;
    @BindView(R.id.pb_uploading)
    ProgressBar mPbUploading;
    @BindView(R.id.tv_cover_flag)
    TextView tvCoverFlg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    private String mImgPath;
    private String mDesc;
    private int mCurrentPos;


    private DynamicPicVideoAdapter mAdapter;
    private RelativeLayout.LayoutParams params;
    private int viewWidth;
    /**
     * Stays true until the adapter copies its own setting in at creation.
     */
    private boolean showDescFlag = true;
    private int imgButtonId;

    public DynamicPicVideoViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bindData(final PicVideoData data) {
        // The play icon depends only on a non-empty video path, so it can appear in either mode.
        if (!TextUtils.isEmpty(data.videoPath)) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        mCurrentPos = getAdapterPosition();
        // Listeners are reattached on every bind so they capture the current item; a default item
        // triggers the add action instead of the image callback.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isDefault) {
                    mAdapter.imgListener.onClickButton();
                } else {
                    mAdapter.imgListener.onClickImg(data, DynamicPicVideoViewHolder.this);
                }
            }
        });
        if (data.isDefault) {
            mFlDel.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A recycled holder may still have a picture or a pending Glide load; clearing both
            // keeps a late load from painting over the add button.
            Glide.clear(img);
            img.setImageDrawable(null);
            tvCoverFlg.setVisibility(View.GONE);
            // An imgButtonId of 0 means none was configured, so the built-in add icon is used.
            if (imgButtonId == 0) {
                img.setBackgroundResource(R.mipmap.add_ico);
            } else {
                img.setBackgroundResource(imgButtonId);
            }
        } else {

            mFlDel.setVisibility(View.VISIBLE);
            // With progress 0 delete is enabled and the bar hidden; any positive progress disables
            // delete and shows the bar.
            mFlDel.setEnabled(data.getProgress() == 0);
            mPbUploading.setVisibility(data.getProgress() > 0 ? View.VISIBLE : View.GONE);
            if (showDescFlag) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            mImgPath = data.imgPath;
            mDesc = data.description;
            // A recycled holder may still carry the add icon as its background.
            img.setBackground(null);

            // The cover label appears only at position 0 and only for an item without a video
            // path.
            tvCoverFlg.setVisibility(position == 0 && TextUtils.isEmpty(data.videoPath) ? View.VISIBLE : View.GONE);

            // The image is cropped to fill and then rounded with radius 4; SOURCE caching keeps
            // the original file on disk.
            Glide.with(getContext()).load(mImgPath).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).transform(new BitmapTransformation[]{new CenterCrop(img.getContext()), new GlideRoundTransform(img.getContext(), 4)}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
            // A set description is shown in blue; with none, a cover item hides both the
            // description and the delete area, and any other item shows a grey prompt.
            if (!TextUtils.isEmpty(mDesc)) {
                tvDesc.setText(mDesc);
                tvDesc.setTextColor(0xff1797ce);
            } else {
                if (data.isCover){
                    tvDesc.setVisibility(View.GONE);
                    mFlDel.setVisibility(View.GONE);
                } else {
                    tvDesc.setTextColor(0xff999999);
                    tvDesc.setText("+添加描述");
                }
            }
        }

        // Returning true consumes the long press, so the ordinary click handler does not fire as
        // well.
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.imgListener.onLongClick(data, DynamicPicVideoViewHolder.this);
                return true;
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.descListener.onClick(data, DynamicPicVideoViewHolder.this);
            }
        });
        mFlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.delListener.onClick(data, DynamicPicVideoViewHolder.this);
            }
        });
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    public DynamicPicVideoViewHolder(View view, @Nullable DynamicPicVideoAdapter adapter, int spanCount) {
        super(view, adapter);
        mAdapter = adapter;
    }
}
