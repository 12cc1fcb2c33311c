/*
 * A row holder for the no-comment entry in the teacher-detail list. It declares no views and adds
 * no binding of its own, so everything it shows comes from its inflated layout and from what
 * `SimpleViewHolder` does on bind.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TeacherDetailNoCommentViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    public TeacherDetailNoCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindItem(TeacherDetailItem item) {
        // This only defers to the base class; the item's fields are not read here.
        super.bindItem(item);
    }
}
