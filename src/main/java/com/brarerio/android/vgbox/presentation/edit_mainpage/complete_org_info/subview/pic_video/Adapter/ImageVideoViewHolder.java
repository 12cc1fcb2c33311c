/*
 * Shows one ImageVideoData as a square thumbnail with a play icon, delete button and description
 * label, and sends taps to the adapter's listeners. The constructor sizes the thumbnail once per
 * holder. bindItem stores the item in mData and sets every visibility and text from it, because
 * holders are reused across items. The click handlers read mData, so they act on whichever item
 * was bound last.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ImageVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class ImageVideoViewHolder extends SimpleViewHolder<ImageVideoData>{

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.icon_play)
    ImageView play;
    private ImageVideoData mData;

    private ImageVideoAdapter mAdapter;

    public ImageVideoViewHolder(View itemView, @Nullable
            ImageVideoAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        // Four tiles share the screen width less 56dp of spacing. For example, 1080px at density 3
        // gives (1080 - 168) / 4 = 228px per side.
        int size = (ViewUtils.getScreenWidth(getContext())
                - ViewUtils.dp2px(getContext(), 56)) / 4;
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = size;
        params.width = size;
        img.setLayoutParams(params);
    }

    @Override
    protected void bindItem(ImageVideoData item) {
        mData = item;
        // A video item gets the play icon and a video prompt here; the else-branch below may
        // replace that text with a description.
        if(!TextUtils.isEmpty(item.videoPath)){
            play.setVisibility(View.VISIBLE);
            tvDesc.setText("添加视频描述");
        }else{
            play.setVisibility(View.GONE);
        }
        // The placeholder tile shows the plus icon and hides the delete button and label. Caching
        // is off for this icon only.
        if(item.isDefault){
            del.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(img);

        }else{
            del.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.imgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(img);
            // Label precedence: a description wins. Without one, a cover item hides both label and
            // delete, a video item shows the video prompt, and anything else shows the image
            // prompt.
            if(!TextUtils.isEmpty(item.description))
                tvDesc.setText(item.description);
            else {
                if(item.isCover){
                    tvDesc.setVisibility(View.GONE);
                    del.setVisibility(View.GONE);
                }else if(!TextUtils.isEmpty(item.videoPath)){
                    tvDesc.setText("添加视频描述");
                }else{
                    tvDesc.setText("添加图片描述");
                }



            }

        }

    }

    @OnClick({R.id.img, R.id.del, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // The same img view opens the add flow on the placeholder tile and a preview for
                // real items.
                if(mData.isDefault){
                    mAdapter.mImageOnItemClickListener.onClickAddImageButton();
                }else{
                    mAdapter.mImageOnItemClickListener.onClickImage(mData,this);
                }
                break;
            case R.id.del:
                mAdapter.mDeleteOnItemClickListener.onClick(mData,this);
                break;
            case R.id.tv_desc:
                mAdapter.mDescOnItemClickListener.onClick(mData,this);
                break;
        }
    }

    /**
     * Returning true marks the long press as consumed, so Android does not also deliver a click on
     * img.
     */
    @OnLongClick(R.id.img)
    public boolean onViewLongClicked(View view) {
        mAdapter.mImageOnItemClickListener.onLongClick(mData,this);
        return true;
    }
}
