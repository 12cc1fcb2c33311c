/*
 * Builds every row as a HelpFansViewHolder over recyclerview_helpfans_item_layout, ignoring
 * viewType. Inflating with the parent but attachToRoot false gives the row the parent's layout
 * params and leaves attaching to RecyclerView.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgFansWithTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class HelpFansAdapter extends SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> {

    @Override
    public SimpleViewHolder<OrgFansWithTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpFansViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_helpfans_item_layout,parent,false),this);
    }
}
