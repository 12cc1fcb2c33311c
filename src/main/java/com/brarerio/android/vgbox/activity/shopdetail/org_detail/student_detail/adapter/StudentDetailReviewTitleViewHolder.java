/*
 * Holder for the title row above the student reviews; it has no fields, so the title comes
 * entirely from its layout.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

/**
 * 学员评价标题
 *
 */

public class StudentDetailReviewTitleViewHolder extends SimpleViewHolder<StudentDetailItem> {

    /**
     * constructor with provide param
     *
     * @param view    see {@link View}
     * @param adapter see {@link SimpleRecyclerAdapter}
     */
    public StudentDetailReviewTitleViewHolder(View view, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bind(StudentDetailItem item) {
        // Just passes the item to the base class, so every item renders the same title row.
        super.bind(item);
    }
}
