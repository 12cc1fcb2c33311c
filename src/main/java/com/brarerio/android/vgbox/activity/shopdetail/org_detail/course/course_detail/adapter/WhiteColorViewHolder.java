/*
 * Holder for WHITE_ITEM rows. It binds no data of its own and only defers to SimpleViewHolder, so
 * the row's look comes wholly from the inflated list_item_white_color layout.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class WhiteColorViewHolder extends SimpleViewHolder<CourseDetailBaseItem> {

    public WhiteColorViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> parentRecyclerView) {
        super(itemView, parentRecyclerView);
    }

    @Override
    protected void bindItem(CourseDetailBaseItem object) {
        super.bindItem(object);
    }
}
