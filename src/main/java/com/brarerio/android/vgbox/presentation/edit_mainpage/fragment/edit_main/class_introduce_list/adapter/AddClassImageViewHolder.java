/*
 * Shows one tile of the image grid. The constructor wires four touch listeners that forward the
 * bound item and its adapter position to the callbacks supplied by the adapter, and it makes the
 * image square. bindData stores the item in mData, which every listener reads, then switches
 * between a plus-sign placeholder tile when isDefaulr is set and a thumbnail tile with a delete
 * button, an optional play icon and a description label. The nested interfaces define the four
 * callbacks.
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

public class AddClassImageViewHolder extends SimpleViewHolder<AddClassImageData> {

    @BindView(R.id.img_mainpage)
    ImageView imgMainpage;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.rel_main)
    RelativeLayout relMain;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private imageDescCallBack imageDescCallBack;
    private LongClickCallBack longClickCallBack;
    private AddClassImageAdapter mAdapter;
    /**
     * Set on every bindData call so that the listeners, created once per holder, report the item
     * currently shown in this recycled view.
     */
    private AddClassImageData mData;

    public AddClassImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AddClassImageData> adapter,
                                   DelImageClickCallBack delImageClickCallBack,
                                   ImageClickCallBack imageClickCallBack,
                                   imageDescCallBack imageDescCallBack,
                                   LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.mAdapter = (AddClassImageAdapter) adapter;
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;

        // Each listener calls its callback without a null check, so all four callbacks must be set
        // on the adapter before holders are created. getAdapterPosition can return
        // RecyclerView.NO_POSITION (-1) if the item was removed and layout has not run yet, so
        // receivers should check the position.
        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               imageClickCallBack.imageClickCallBack(mData,getAdapterPosition());
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delImageClickCallBack.delCallBack(mData,getAdapterPosition());
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDescCallBack.descClickCallBack(mData,getAdapterPosition());
            }
        });

        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCallBack.longClickCallBack(mData,getAdapterPosition(),AddClassImageViewHolder.this);
                // Returning true consumes the long press, so lifting the finger does not also
                // fire the image click listener above.
                return true;
            }
        });

        // four square images per row
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(),56.0F))/4;
        // The width above subtracts 56 dp from the screen width and splits the rest four ways with
        // integer division. With a 1080 px screen and 168 px for the 56 dp, it is (1080 - 168) / 4
        // = 228, and both width and height get that value.
        ViewGroup.LayoutParams layoutParams = imgMainpage.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        imgMainpage.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(AddClassImageData data) {
        super.bindData(data);
        mData = data;
        // The placeholder tile loads the plus-sign resource, bypassing both Glide's memory cache
        // and its disk cache. It hides the delete button, description and play icon so only the
        // add image shows.
        if (mData.isDefaulr){
            Glide.with(getContext())
                    .load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgMainpage);
            imgDelete.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            iconPlay.setVisibility(View.GONE);
        }else{
            // Holders are recycled, so every branch sets visibility explicitly; otherwise a tile
            // that was once a placeholder would keep its description, delete button or play icon
            // hidden.
            tvDesc.setVisibility(View.VISIBLE);
            // An empty or null videoPath marks a still image, while a non-empty one shows the play
            // icon. In both cases the thumbnail comes from classLowImages.
            if (TextUtils.isEmpty(mData.videoPath)) {
                iconPlay.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(mData.classLowImages)
                        .into(imgMainpage);

            } else {
                imgDelete.setVisibility(View.VISIBLE);
                iconPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(mData.classLowImages)
                        .into(imgMainpage);

            }
            // With no description yet, the label shows a Chinese prompt to add an image
            // description, or to add a video description when videoPath is set; otherwise it shows
            // picdes.
            if (TextUtils.isEmpty(mData.picdes)){
                if (TextUtils.isEmpty(mData.videoPath)){
                    tvDesc.setText("添加图片描述");
                }else {
                    tvDesc.setText("添加视频描述");
                }
            }else{
                tvDesc.setText(mData.picdes);
            }
        }

    }

    public interface ImageClickCallBack{
        void imageClickCallBack(AddClassImageData data,int pos);
    }
    public interface DelImageClickCallBack{
        void delCallBack(AddClassImageData data,int pos);
    }
    public interface imageDescCallBack{
        void descClickCallBack(AddClassImageData data,int pos);
    }
    public interface LongClickCallBack{
        void longClickCallBack(AddClassImageData data,int pos,AddClassImageViewHolder holder);
    }
}
