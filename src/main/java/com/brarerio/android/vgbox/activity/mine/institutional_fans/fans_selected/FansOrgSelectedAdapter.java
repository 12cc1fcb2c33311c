/*
 * Adapter for the organization list that keeps one selected row index and passes it to every
 * FansOrgViewHolder it creates, each inflated from recyclerview_fans_selected_layout.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fans_selected;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class FansOrgSelectedAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> {

    /**
     * Read when a holder is created, not when it binds, so a later change affects only holders
     * created afterwards.
     */
    private int mSeletePosition;

    public void setSeletePosition(int position) {
        mSeletePosition = position;
    }

    @Override
    public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FansOrgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_fans_selected_layout, viewGroup, false), this, mSeletePosition);
    }
}
