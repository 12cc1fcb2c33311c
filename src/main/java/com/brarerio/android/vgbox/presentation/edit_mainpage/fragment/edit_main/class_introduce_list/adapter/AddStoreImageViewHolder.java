/*
 * Renders one image or video tile for the store image grid, in the same way as the class image
 * holder but with m-prefixed view fields and no adapter field. The constructor attaches listeners
 * that pass mData and the adapter position to the four callbacks, and it makes the image square.
 * bindData records the item and switches the tile between the plus-sign placeholder and a
 * thumbnail with a delete button, a play icon for videos and a description label. The nested
 * interfaces are this holder's own callback types, separate from the class holder's.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.android.vgbox.util.ViewUtils;

public class AddStoreImageViewHolder extends SimpleViewHolder<AddClassImageData> {

    @BindView(R.id.img_mainpage)
    ImageView mImgMainpage;
    @BindView(R.id.icon_play)
    ImageView mIconPlay;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.rel_main)
    RelativeLayout mRelMain;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;

    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private imageDescCallBack imageDescCallBack;
    private LongClickCallBack longClickCallBack;
    /**
     * Updated on each bind. The listeners read this field at click time, so a recycled holder
     * reports its current item, not the one it was first bound to.
     */
    private AddClassImageData mData;

    public AddStoreImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AddClassImageData> adapter,
                                   DelImageClickCallBack delImageClickCallBack,
                                   ImageClickCallBack imageClickCallBack,
                                   imageDescCallBack imageDescCallBack,
                                   LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;

        // None of the callbacks is null-checked here, so all four must be set on the adapter
        // before holders are created. The position passed on may be RecyclerView.NO_POSITION (-1)
        // while a removal is pending.
        mImgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               imageClickCallBack.imageClickCallBack(mData,getAdapterPosition());
            }
        });
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delImageClickCallBack.delCallBack(mData,getAdapterPosition());
            }
        });
        mTvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDescCallBack.descClickCallBack(mData,getAdapterPosition());
            }
        });

        mImgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCallBack.longClickCallBack(mData,getAdapterPosition(),AddStoreImageViewHolder.this);
                // The long press is consumed, so the image click callback does not also run when
                // the finger lifts.
                return true;
            }
        });

        // four square images per row
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(),56.0F))/4;
        // The width above takes 56 dp off the screen width and divides the rest by four,
        // truncating. For example, a 720 px screen with 112 px taken off gives (720 - 112) / 4 =
        // 152 for both width and height.
        ViewGroup.LayoutParams layoutParams = mImgMainpage.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        mImgMainpage.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(AddClassImageData data) {
        super.bindData(data);
        mData = data;
        // Placeholder tiles load the plus-sign resource with memory and disk caching turned off,
        // and hide the delete button, description and play icon.
        if (mData.isDefaulr){
            Glide.with(getContext())
                    .load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mImgMainpage);
            mImgDelete.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
            mIconPlay.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches because recycled holders carry over the state of
            // the last item bound.
            mTvDesc.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mData.videoPath)) {
                mIconPlay.setVisibility(View.GONE);
                mImgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(mData.classLowImages)
                        .into(mImgMainpage);

            } else {
                mImgDelete.setVisibility(View.VISIBLE);
                mIconPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(mData.classLowImages)
                        .into(mImgMainpage);

            }
            // An empty picdes falls back to a Chinese prompt asking for an image description, or
            // for a video description when videoPath is non-empty.
            if (TextUtils.isEmpty(mData.picdes)){
                if (TextUtils.isEmpty(mData.videoPath)){
                    mTvDesc.setText("添加图片描述");
                }else {
                    mTvDesc.setText("添加视频描述");
                }
            }else{
                mTvDesc.setText(mData.picdes);
            }
        }

    }

    public interface ImageClickCallBack{
        void imageClickCallBack(AddClassImageData data, int pos);
    }
    public interface DelImageClickCallBack{
        void delCallBack(AddClassImageData data,int pos);
    }
    public interface imageDescCallBack{
        void descClickCallBack(AddClassImageData data,int pos);
    }
    public interface LongClickCallBack{
        void longClickCallBack(AddClassImageData data,int pos,AddStoreImageViewHolder holder);
    }
}
