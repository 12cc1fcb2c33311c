/*
 * Builds GpsPoiViewHolder rows for Tip items from recyclerview_item_poisearchitem and gives each
 * new holder the keyword stored by setKeyWord. The keyword is copied only when a holder is
 * created, so it must be set before rows exist.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;

public class GpsPoiAdapter extends SimpleRecyclerAdapter<Tip> {
    GpsPoiViewHolder viewHolder;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    String keyWord;
    @Override
    public GpsPoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives this adapter, which SimpleViewHolder takes for its item clicks.
        viewHolder = new GpsPoiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_poisearchitem,parent,false),this);
        viewHolder.setKeyWord(keyWord);
        return viewHolder;
    }
}
