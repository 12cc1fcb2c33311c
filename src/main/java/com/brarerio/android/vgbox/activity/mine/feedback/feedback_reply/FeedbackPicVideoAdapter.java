/*
 * Feeds a grid of picked images. Each cell shows either a picture with a delete badge or, for the
 * item flagged isDefault, the add button. The owning screen supplies the list and a Listener. Each
 * tap or long-press on a cell goes through the holder to that listener, with the cell's data and
 * holder, so the screen can map it back to a list position. Nothing reaches the screen until
 * setListener has been called.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.GlideRoundTransform;

/**
 * Desc ${反馈回复界面图片适配器}
 */
public class FeedbackPicVideoAdapter extends SimpleRecyclerAdapter<PicVideoData> {

    private final int maxCount = 9;

    @Override
    public int getItemCount() {
        // Caps the shown count at 9. When the add item sits last, as the reply screen keeps it, 9
        // pictures plus the add item make 10 entries but only the first 9 are shown, so the add
        // button disappears once the limit is reached.
        return super.getItemCount() >= maxCount ? maxCount : super.getItemCount();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onClickButton();

        void onClickDel(PicVideoData picVideoData, FeedbackPicVideoViewHolder holder);

        void onClickImg(PicVideoData picVideoData, FeedbackPicVideoViewHolder holder);

        void onLongClick(PicVideoData picVideoData, FeedbackPicVideoViewHolder holder);
    }

    @Override
    public FeedbackPicVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FeedbackPicVideoViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_img_with_del_feedback, viewGroup, false));
    }

    public class FeedbackPicVideoViewHolder extends SimpleViewHolder<PicVideoData> {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.del)
        ImageView ivDel;

        public FeedbackPicVideoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A tap on the add item asks for more pictures through onClickButton, and a tap on any
         * other item asks to view it. Taps are dropped while no listener is set.
         */
        private void onItemClick(PicVideoData item, View v) {
            if (listener != null) {
                if (item.isDefault) {
                    listener.onClickButton();
                } else {
                    listener.onClickImg(item, this);
                }
            }
        }

        private boolean onItemLongClick(PicVideoData item, View v) {
            if (listener != null) {
                listener.onLongClick(item, this);
            }
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }


        private void onDelClick(PicVideoData item, View v) {
            if (listener != null) {
                listener.onClickDel(item, this);
            }
        }

        @Override
        protected void bindItem(PicVideoData item) {
            // Holders are recycled, so the add cell first cancels any Glide load and clears the
            // drawable. Without this, a view that last showed a picture would keep it, or a late
            // load would land on top of the add icon.
            if (item.isDefault) {
                ivDel.setVisibility(View.GONE);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.clear(img);
                img.setImageDrawable(null);
                img.setBackgroundResource(R.mipmap.add_ico);
            } else {
                ivDel.setVisibility(View.VISIBLE);
                img.setBackground(null);
                Glide.with(getContext()).load(item.imgPath)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .transform(new CenterCrop(img.getContext()), new GlideRoundTransform(img.getContext(), 4))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img);
            }
            img.setOnClickListener(v -> onItemClick(item, v));
            img.setOnLongClickListener(v -> onItemLongClick(item, v));
            ivDel.setOnClickListener(v -> onDelClick(item, v));
        }

    }


}
