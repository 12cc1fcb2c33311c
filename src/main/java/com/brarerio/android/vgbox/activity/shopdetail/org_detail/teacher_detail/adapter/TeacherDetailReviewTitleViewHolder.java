/*
 * A row holder for the review-title entry of the teacher-detail list. It has no fields and no
 * `bindItem` override, so the row shows only its inflated layout and whatever the base
 * `SimpleViewHolder` binds.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TeacherDetailReviewTitleViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    public TeacherDetailReviewTitleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }
}
