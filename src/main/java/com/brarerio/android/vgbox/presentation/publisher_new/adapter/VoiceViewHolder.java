/*
 * Binds one voice row of the publish list: taps on its delete and add icons report the holder's
 * position to the adapter's ClickCallBack, and binding passes the item's voice URL and length,
 * with the row view, to an AudioPlayer.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.AudioPlayer;

class VoiceViewHolder extends SimpleViewHolder<InfoEditTypeBean> {

    private ImageView imgDelete;
    private ImageView imgAdd;

    View rootView;

    public VoiceViewHolder(View itemView, PublishItemAdapter adapter, final PublishItemAdapter.ClickCallBack callBack) {
        super(itemView, adapter);
        this.rootView =  itemView;
        imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);

        // getAdapterPosition is read at tap time, not at bind time, so the callback gets the row's
        // current place even after rows above it were inserted or removed.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.deleteClick(getAdapterPosition());
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.addClick(getAdapterPosition(),imgAdd);
            }
        });
    }

    @Override
    protected void bindItem(InfoEditTypeBean item) {
        super.bindItem(item);
        // Items with an empty or null voiceurl skip the player entirely.
        if(!TextUtils.isEmpty(item.voiceurl)){
            new AudioPlayer(rootView.getContext(),rootView,item.voiceurl,item.voicelength);
        }

    }
}
