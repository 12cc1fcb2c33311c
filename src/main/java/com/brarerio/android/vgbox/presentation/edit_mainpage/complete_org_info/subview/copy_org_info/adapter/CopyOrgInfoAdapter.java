/*
 * Supplies rows for the organization list. It inflates each item view and wires every new holder
 * to the one callback passed in, so check taps on rows reach the owning screen.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class CopyOrgInfoAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    CopyOrgInfoViewHolder.CopyOrgCallback callback;

    public CopyOrgInfoAdapter(CopyOrgInfoViewHolder.CopyOrgCallback callback) {
        this.callback = callback;
    }

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself to the holder. The callback is set right after construction,
        // before the holder is returned for binding.
        CopyOrgInfoViewHolder holder = new CopyOrgInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_copy_org, parent, false), this);
        holder.setCopyOrgCallback(callback);
        return holder;
    }
}
