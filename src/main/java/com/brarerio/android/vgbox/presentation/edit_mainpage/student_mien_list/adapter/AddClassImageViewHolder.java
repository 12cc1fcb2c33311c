/*
 * Shows one cell of the class-image grid: either the placeholder add tile, or a picture or video
 * thumbnail with a delete icon and a description line. The constructor wires taps on the image,
 * the delete icon and the description, and a long press on the image, to callbacks handed in by
 * AddClassImageAdapter. Each callback receives mData, the item stored by the latest bindItem,
 * together with getAdapterPosition(). The constructor also sizes the image as a square a quarter
 * of the usable screen width. Because holders are recycled, bindItem sets the visibility of each
 * optional view in both branches.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter;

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
import com.brarerio.android.vgbox.bean.AddClassImageData;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

/**
 * 为课程添加相应的图片显示
 */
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

    private AddClassImageAdapter mAdapter;
    private AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack;
    private AddClassImageViewHolder.ImageClickCallBack imageClickCallBack;
    private AddClassImageViewHolder.imageDescCallBack imageDescCallBack;
    private AddClassImageViewHolder.LongClickCallBack longClickCallBack;


    /**
     * Holds the item from the most recent bindItem. It is null until the first bind, so an event
     * fired before binding passes null to the callback.
     */
    private AddClassImageData mData;

    /**
     * 长按回调
     */
    public interface LongClickCallBack {
        void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder viewHolder);
    }

    /**
     * 删除图片的点击回调
     */
    public interface DelImageClickCallBack {
        void delCallBack(AddClassImageData data, int position);
    }

    /**
     * 点击图片回调
     */
    public interface ImageClickCallBack {
        void imageClickCallBack(AddClassImageData data, int position);
    }

    /**
     * 点击描述的回调
     */
    public interface imageDescCallBack {
        void descClickCallBack(AddClassImageData data, int position);
    }


    public AddClassImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AddClassImageData> adapter,
                                   AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack,
                                   AddClassImageViewHolder.ImageClickCallBack imageClickCallBack,
                                   AddClassImageViewHolder.imageDescCallBack imageDescCallBack,
                                   AddClassImageViewHolder.LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        // The cast requires the adapter to be an AddClassImageAdapter or null; any other
        // SimpleRecyclerAdapter throws ClassCastException here.
        this.mAdapter = (AddClassImageAdapter) adapter;
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;
        //点击图片
        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassImageViewHolder.this.imageClickCallBack.imageClickCallBack(mData, getAdapterPosition());
            }
        });
        //点击删除
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassImageViewHolder.this.delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });
//        点击描述
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassImageViewHolder.this.imageDescCallBack.descClickCallBack(mData, getAdapterPosition());
            }
        });

        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AddClassImageViewHolder.this.longClickCallBack.longClickCallBack(mData, getAdapterPosition(),AddClassImageViewHolder.this);
                // Returning false leaves the long press unconsumed, so releasing it can also fire
                // the click listener set on imgMainpage above.
                return false;
            }
        });

//        动态设置宽高
        int width = ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 56);
        // Four equal columns share the screen width minus 56dp. For example, with a 1080 px screen
        // and dp2px returning 168, width is 912 and each square image is 228 px; integer division
        // drops any remainder.
        int imgwidth = width / 4;
        ViewGroup.LayoutParams lp = imgMainpage.getLayoutParams();
        lp.height = imgwidth;
        lp.width = imgwidth;
        imgMainpage.setLayoutParams(lp);
    }


    @Override
    protected void bindItem(AddClassImageData data) {
        super.bindItem(data);
        this.mData = data;

        // Placeholder tile: the add icon is loaded with memory and disk caching turned off. The
        // delete icon, description and play badge are hidden so that a recycled holder shows none
        // of them.
        if (data.isDefaulr) {
//            添加默认的图片
            Glide.with(getContext())
                    .load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgMainpage);
            imgDelete.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            iconPlay.setVisibility(View.GONE);
        } else {
//            展示真实数据
            tvDesc.setVisibility(View.VISIBLE);
            // An empty or null videoPath marks a picture; otherwise the item is a video and the
            // play badge is shown. Both cases load classLowImages as the thumbnail and show the
            // delete icon.
            if (TextUtils.isEmpty(data.videoPath)) {
                //                不是视频
                iconPlay.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.classLowImages).into(imgMainpage);
            } else {
//                是视频
                imgDelete.setVisibility(View.VISIBLE);
                iconPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.classLowImages).into(imgMainpage);
            }
            // With no description yet, the prompt text depends on whether the item is a picture or
            // a video.
            if (TextUtils.isEmpty(data.picdes)) {
                if (TextUtils.isEmpty(data.videoPath)) {
                    tvDesc.setText("添加图片描述");
                } else {
                    tvDesc.setText("添加视频描述");
                }
            } else {
                tvDesc.setText(data.picdes);
            }
        }

    }
}
