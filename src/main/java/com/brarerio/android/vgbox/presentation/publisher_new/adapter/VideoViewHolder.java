/*
 * Shows one video block in the publish editor list. The constructor sizes the cover image from the
 * screen width and sends long presses and taps on delete, add and the description to the shared
 * ClickCallBack with the holder's current adapter position. bindData fills in the description and
 * reapplies the cover size. It then shows either the thumbnail with a play icon or an add-video
 * drawable with the play icon hidden, depending on whether a video URL is set.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class VideoViewHolder extends SimpleViewHolder<InfoEditTypeBean> {

    private ImageView imgVideoCover;
    private ImageView imgPlay;
    private ImageView imgDelete;
    private TextView tvDes;
    private ImageView imgAdd;
    /**
     * The cover's layout params, sized once here and reassigned on every bind.
     */
    private ViewGroup.LayoutParams lp;
    private RelativeLayout rlImg;

    public VideoViewHolder(View itemView, final PublishItemAdapter adapter, final PublishItemAdapter.ClickCallBack clickCallBack) {
        super(itemView, adapter);
        rlImg = (RelativeLayout) itemView.findViewById(R.id.rl_img);
        imgVideoCover = (ImageView) itemView.findViewById(R.id.img_video_cover);
        imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        tvDes = (TextView) itemView.findViewById(R.id.tv_des);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
        imgPlay = (ImageView) itemView.findViewById(R.id.img_play);
        lp = imgVideoCover.getLayoutParams();
        // Same sizing as image blocks: the screen width minus 24 dp. For example, 1080 px with
        // dp2px(24) = 72 gives 1008 px.
        lp.width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        // The height is 0.57 of the width, truncated, so 1008 px gives 574 px.
        lp.height = (int) (lp.width * 0.57);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickCallBack.longClickCallBack(VideoViewHolder.this
                        , getAdapterPosition());
                // Returning false leaves the long click unconsumed after the callback has run.
                return false;
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.deleteClick(getAdapterPosition());
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.addClick(getAdapterPosition(), imgAdd);
            }
        });
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //视频描述编辑
                clickCallBack.desClick(getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(InfoEditTypeBean model) {
        super.bindData(model);
        tvDes.setText(TextUtils.isEmpty(model.desc) ? "" : model.desc);
        // A description of one line or less is centered, and a wrapped one is left-aligned and
        // vertically centered.
        if (tvDes.getLineCount() <= 1) {
            tvDes.setGravity(Gravity.CENTER);
        } else {
            tvDes.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        // Reassigning the stored params on each bind keeps the cover at the computed size.
        imgVideoCover.setLayoutParams(lp);
        // The branch is chosen by videourl, but the image loaded is thumbUrl, with the default
        // image shown while loading and on error.
        if (!TextUtils.isEmpty(model.videourl)) {
            Glide.with(getContext())
                    .load(model.thumbUrl)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                    .into(imgVideoCover);
            // The play overlay appears only when a video URL exists.
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            tvDes.setHint("添加视频描述");
            // Clearing cancels any load still pending for a recycled holder, so an earlier
            // thumbnail cannot replace the add-video drawable.
            Glide.clear(imgVideoCover);
            imgVideoCover.setImageResource(R.mipmap.tjsp_big);
            imgPlay.setVisibility(View.GONE);
        }

    }
}
