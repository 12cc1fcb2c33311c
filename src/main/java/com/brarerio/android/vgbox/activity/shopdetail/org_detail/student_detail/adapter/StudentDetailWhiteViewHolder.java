/*
 * Holder for the blank white spacer between sections of the student detail list. It does not
 * override bind, so binding is left wholly to the base class.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

/**
 * 白色区域：分隔作用的
 *
 */

public class StudentDetailWhiteViewHolder extends SimpleViewHolder<StudentDetailItem> {

    /**
     * constructor with provide param
     *
     * @param view    see {@link View}
     * @param adapter see {@link SimpleRecyclerAdapter}
     */
    public StudentDetailWhiteViewHolder(View view, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(view, adapter);
    }
}
