/*
 * Shows a section title block in the publish editor list. The constructor sends long presses,
 * delete taps and add taps to the adapter's shared ClickCallBack with the holder's current adapter
 * position. bindData writes the title text and colours the line next to it by whether the title
 * has text.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TitleViewHolder extends SimpleViewHolder<InfoEditTypeBean> {

    private TextView tvContent;
    private View lineRed;
    private ImageView imgDelete;
    private ImageView imgAdd;

    public TitleViewHolder(View itemView, final PublishItemAdapter adapter, final PublishItemAdapter.ClickCallBack clickCallBack) {
        super(itemView, adapter);
        // A plain View, used only for its background colour.
        lineRed = itemView.findViewById(R.id.line_red);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickCallBack.longClickCallBack(TitleViewHolder.this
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
    }

    @Override
    protected void bindData(InfoEditTypeBean data) {
        super.bindData(data);
        // A title with text gets the saturated red line, and an empty title gets the pale one with
        // the text cleared, so a recycled holder keeps no previous title.
        if (!TextUtils.isEmpty(data.content)) {
            tvContent.setText(data.content);
            lineRed.setBackgroundColor(Color.parseColor("#FF4443"));
        } else {
            lineRed.setBackgroundColor(Color.parseColor("#FFB4B3"));
            tvContent.setText("");
        }
    }

}
