/*
 * Shows one CateV2Bean in a list row: Butter Knife fills org_type through
 * OrgTypeHolder_ViewBinding, and bindItem writes the item's lname into it after the base class
 * binding runs.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class OrgTypeHolder extends SimpleViewHolder<CateV2Bean> {

    @BindView(R.id.txt_org_type)
    TextView org_type;

    public OrgTypeHolder(View view) {
        super(view);
    }
    @Override
    protected void bindItem(CateV2Bean item) {
        super.bindItem(item);
        // A null item throws here, while a null lname leaves the TextView empty.
        org_type.setText(item.lname);
    }

    public OrgTypeHolder(View view, @Nullable SimpleRecyclerAdapter<CateV2Bean> adapter) {
        super(view, adapter);
    }

}
