/*
 * Lists LocationBean.CityBean.SiteBean items and keeps the index of the selected row, which
 * AreaLocationViewHolder reads on each bind.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LocationBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class AreaLocationAdapter extends SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> {


    /**
     * -1 is below every row index, so no row starts highlighted.
     */
    private int mPosition = -1;

    public AreaLocationAdapter() {
        super();
    }

    public int getSelected() {
        return mPosition;
    }

    /**
     * Only stores the index; the caller must rebind the rows so the highlight moves.
     */
    public void setSelected(int position) {
        this.mPosition = position;
    }

    @Override
    public SimpleViewHolder<LocationBean.CityBean.SiteBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location,parent,false), this);
    }

}
