/*
 * Adapter for fan rows. It inflates the fantypes item layout and creates an AdverFansViewHolder
 * for each row, passing along the isAll value given through setAll.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgFansWithTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class AdverFansAdapter extends SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> {
    private String isAll;

    /**
     * Read only when a view holder is created, so it should be set before the list creates its
     * rows.
     */
    public void setAll(String isAll) {
        this.isAll = isAll;
    }

    @Override
    public SimpleViewHolder<OrgFansWithTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdverFansViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fantypes_item_layout, parent, false),this, isAll);
    }
}
