/*
 * Picks a row kind for each course-detail list item from its runtime class and builds the matching
 * holder from an inflated layout. RecyclerView first asks getItemViewType for a position, then
 * passes that tag to onCreateViewHolder, so both methods must use the same three constants.
 * getItemViewType also writes the tag into the item's viewType field, which keeps the item and its
 * row kind in step. An item of any other class gets type 0 and keeps its viewType unchanged.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.WhiteColorItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class CourseDetailAdapter extends SimpleRecyclerAdapter<CourseDetailBaseItem>{
    /**
     * The row-kind tags start at 3, not 0, and each one pairs with one layout and one holder class
     * in onCreateViewHolder.
     */
    public static final int HEAD_ITEM = 3;
    public static final int IMAGE_VIDEO_ITEM = 4;
    public static final int WHITE_ITEM = 5;


    @Override
    public int getItemViewType(int position) {
        // items is the list inherited from SimpleRecyclerAdapter, so position must lie inside its
        // current bounds.
        CourseDetailBaseItem item = items.get(position);
        if (item instanceof CourseInfoItem){
            // The tag is stored on the item as well as returned, so each branch sets both to the
            // same value.
            item.viewType = HEAD_ITEM;
            return HEAD_ITEM;
        }else if (item instanceof ImageVideoDescItem){
            item.viewType = IMAGE_VIDEO_ITEM;
            return IMAGE_VIDEO_ITEM;
        }else if (item instanceof WhiteColorItem){
            item.viewType = WHITE_ITEM;
            return WHITE_ITEM;
        }
        return 0;
    }


    @Override
    public SimpleViewHolder<CourseDetailBaseItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_ITEM){
            // Passing parent with attachToRoot false gives the row the parent's layout params and
            // leaves attaching the row to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_course_headitem_layout,parent,false);
            SimpleViewHolder<CourseDetailBaseItem> holder = null;
            holder = new HeadViewHolder(view,this);
            return holder;
        }else if (viewType == IMAGE_VIDEO_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_course_detail_image_video,parent,false);
            SimpleViewHolder<CourseDetailBaseItem> holder = null;
            holder = new ImageVideoDescViewHolder(view,this);
            return holder;
        }else if (viewType == WHITE_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color,parent,false);
            SimpleViewHolder<CourseDetailBaseItem> holder = null;
            holder = new WhiteColorViewHolder(view,this);
            return holder;
        }
        return null;
    }
}
