/*
 * Lists LocSearchBean search results in item_search_loc_result rows and keeps the selected index
 * that SearchResultViewHolder reads during bind.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LocSearchBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;

public class SearchResultAdapter extends SimpleRecyclerAdapter<LocSearchBean> {
    /**
     * -1 means no result is chosen; setSelected does not refresh the rows, so the caller must have
     * them rebound.
     */
    private int mPosition = -1;
    public int getSelected() {
        return mPosition;
    }
    public void setSelected(int position) {
        this.mPosition = position;
    }
    public SearchResultAdapter() {
        super();
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_loc_result,parent,false),this);
    }
}
