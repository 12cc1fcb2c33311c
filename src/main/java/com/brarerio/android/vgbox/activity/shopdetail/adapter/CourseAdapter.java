/*
 * Supplies course rows to a recycler list. Each new holder is inflated from the course row layout
 * and gets this adapter and the current fromMainBool value, which it uses to choose the first
 * row's top margins. The flag is copied at creation, so set it before any rows are built.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class CourseAdapter extends SimpleRecyclerAdapter<CourseInfoItem> {

    public boolean fromMainBool;


    public void setFromMainBool(boolean fromMainBool) {
        this.fromMainBool = fromMainBool;
    }

    @Override
    public SimpleViewHolder<CourseInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag passes by value, so changing fromMainBool later won't reach holders that
        // already exist.
        return new CourseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_course, parent, false),this,fromMainBool);
    }

}
