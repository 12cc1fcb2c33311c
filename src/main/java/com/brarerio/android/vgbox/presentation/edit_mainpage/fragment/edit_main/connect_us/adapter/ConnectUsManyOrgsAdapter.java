/*
 * Recycler adapter for organisation rows that hands each new holder the company flag and the
 * adapter's own items list.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class ConnectUsManyOrgsAdapter extends SimpleRecyclerAdapter<ConnectOrgBean.ListBean> {

    /**
     * Read only when a holder is created, so it must be set before the first layout. Holders that
     * already exist keep the value they were given.
     */
    public boolean isCompany;
    /**
     * 是否为公司（决定显示总部/分公司或总店/连锁机构）
     */
    public void setCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }

    @Override
    public SimpleViewHolder<ConnectOrgBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing items gives each holder the same list the adapter displays, which the header
        // check relies on.
        return new ConnectUsMangOrgsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_connect_orglist_item,parent,false),
                this,items,isCompany);
    }
}
