/*
 * Course list adapter that inflates list_item_org_course rows and passes the fromMainBool flag on
 * to each new CourseViewHolder, which uses it to choose the first row's margins.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class CourseAdapter extends SimpleRecyclerAdapter<CourseInfoItem> {
    /**
     * Only read when a holder is created, so set it before the adapter is attached to a
     * RecyclerView.
     */
    public boolean fromMainBool=false ;
    public void setFromMainBool(boolean fromMainBool) {
        this.fromMainBool = fromMainBool;
    }

    @Override
    public SimpleViewHolder<CourseInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for its layout params but without attaching, since the
        // RecyclerView adds the row itself.
        return new CourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_org_course, parent, false), this,fromMainBool);
    }
}
