/*
 * Shows one image block in the publish editor list. The constructor sizes the content image from
 * the screen width and sends long presses and taps on delete, add and the description to the
 * adapter's shared ClickCallBack, along with the holder's current adapter position. bindData fills
 * in the description text. It then either loads the thumbnail through Glide or shows the add-image
 * drawable when there is no thumbnail.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class ImageViewHolder extends SimpleViewHolder<InfoEditTypeBean> {

    private ImageView imgContent;
    private ImageView imgDelete;
    private TextView tvDes;
    private ImageView imgAdd;
    /**
     * The content image's layout params, resized once in the constructor for every item this
     * holder shows.
     */
    private ViewGroup.LayoutParams lp;

    public ImageViewHolder(View itemView, final PublishItemAdapter adapter, final PublishItemAdapter.ClickCallBack clickCallBack) {
        super(itemView, adapter);
        imgContent = (ImageView) itemView.findViewById(R.id.img_content);
        imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        tvDes = (TextView) itemView.findViewById(R.id.tv_des);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
        lp = imgContent.getLayoutParams();
        // The width is the screen width minus 24 dp. For example, on a 1080 px screen where
        // dp2px(24) gives 72, the width is 1008 px.
        lp.width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        // The height keeps the 0.57 ratio and the cast truncates: 1008 * 0.57 = 574.56 becomes 574
        // px.
        lp.height = (int) (lp.width * 0.57);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickCallBack.longClickCallBack(ImageViewHolder.this
                        , getAdapterPosition());
                // Returning false leaves the long click unconsumed after the callback has run.
                return false;
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows moves in the list, and
                // RecyclerView gives -1 while the holder is being removed.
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
                //图片描述编辑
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
        // With a thumbnail URL, the default image shows both during loading and on error.
        if (!TextUtils.isEmpty(model.thumbUrl)) {
            Glide.with(getContext())
                    .load(model.thumbUrl)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                    .into(imgContent);
        } else {
            tvDes.setHint("添加图片描述");
            // Clearing cancels any load still pending for a recycled holder, so an earlier
            // thumbnail cannot land on top of the add-image drawable.
            Glide.clear(imgContent);
            imgContent.setImageResource(R.mipmap.tjtp_big);
        }
    }
}
