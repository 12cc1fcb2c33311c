/*
 * Supplies a RecyclerView adapter over CateV2Bean items whose only own step is creating
 * OrgTypeHolder rows from item_org_type; the rest of list handling comes from
 * SimpleRecyclerAdapter.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;

public class OrgTypeAdapter extends SimpleRecyclerAdapter<CateV2Bean> {

    @Override
    public OrgTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_type,parent,false);
        return new OrgTypeHolder(view,this);
    }
}
