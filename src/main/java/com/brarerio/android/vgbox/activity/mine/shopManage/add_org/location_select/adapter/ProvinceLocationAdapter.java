/*
 * Lists LocationBean items and remembers one selected row index, which ProvinceLocationViewHolder
 * compares against while binding.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LocationBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class ProvinceLocationAdapter extends SimpleRecyclerAdapter<LocationBean> {


    /**
     * -1 matches no row, so nothing is selected initially.
     */
    private int mPosition = -1;

    public ProvinceLocationAdapter() {
        super();
    }

    public int getSelected() {
        return mPosition;
    }

    /**
     * Stores the index only; rows keep their old highlight until they are rebound.
     */
    public void setSelected(int position) {
        this.mPosition = position;
    }

    @Override
    public SimpleViewHolder<LocationBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location,parent,false), this);
    }

}
