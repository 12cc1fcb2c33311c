/*
 * Row holder for a teacher entry that adds no view handling of its own: construction and binding
 * both pass straight to SimpleViewHolder unchanged.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TeacherGreyViewHolder extends SimpleViewHolder<OrgDetailBean.TealistBean> {
    public TeacherGreyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgDetailBean.TealistBean> adapter) {
        super(itemView, adapter);

    }

    @Override
    protected void bindItem( OrgDetailBean.TealistBean testA) {
        // Delegates only; no views of this holder are filled here.
        super.bindItem(testA);
    }
}
