/*
 * Maps each student detail list item to a row layout. getItemViewType picks one of six type
 * constants by the item's class and also stores it on the item's viewType field.
 * onCreateViewHolder then inflates the matching layout and wraps it in the matching holder. Only
 * the header holder receives the click callback, which is passed at creation time.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailNoCommentItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailReviewTitleItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailWhiteItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class StudentDetailAdapter extends SimpleRecyclerAdapter<StudentDetailItem> {

    /**
     * The type constants start at 1, leaving 0 as the value getItemViewType returns for an item of
     * no known class.
     */
    public static final int DETAIL_HEADER_ITEM = 1;
    public static final int DETAIL_REVIEW_TITLE = 2;
    public static final int DETAIL_USER_ALL_REVIEWS = 3;
    public static final int DETAIL_NO_COMMENT = 4;
    public static final int DETAIL_PICTURE = 5;
    public static final int DETAIL_WHITE = 6;

    /**
     * Read when a header holder is created, so it must be set before the header row is first laid
     * out; holders made earlier keep the callback they were given.
     */
    private StudentDetailHeaderViewHolder.StudentHeaderClickCallBack callBack;

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching class wins. For example, a
        // StudentDetailPictureItem yields 5, and onCreateViewHolder then builds a
        // StudentDetailPictureViewHolder from the course detail image/video layout.
        StudentDetailItem item = items.get(position);
        if (item instanceof StudentDetailHeaderItem) {
            item.viewType = DETAIL_HEADER_ITEM;
            return DETAIL_HEADER_ITEM;
        } else if (item instanceof StudentDetailReviewTitleItem) {
            item.viewType = DETAIL_REVIEW_TITLE;
            return DETAIL_REVIEW_TITLE;
        } else if (item instanceof StudentDetailAllReviewsItem) {
            item.viewType = DETAIL_USER_ALL_REVIEWS;
            return DETAIL_USER_ALL_REVIEWS;
        } else if (item instanceof StudentDetailNoCommentItem) {
            item.viewType = DETAIL_NO_COMMENT;
            return DETAIL_NO_COMMENT;
        } else if (item instanceof StudentDetailPictureItem) {
            item.viewType = DETAIL_PICTURE;
            return DETAIL_PICTURE;
        } else if (item instanceof StudentDetailWhiteItem) {
            item.viewType = DETAIL_WHITE;
            return DETAIL_WHITE;
        }
        // An unmatched item leaves its viewType untouched and gets 0, which onCreateViewHolder
        // sends to the default white row.
        return 0;
    }


    public void setStudentDetailHeaderClick(StudentDetailHeaderViewHolder.StudentHeaderClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<StudentDetailItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DETAIL_HEADER_ITEM:
                // Each layout is inflated with attachToRoot false because the RecyclerView
                // attaches the row itself; the parent is still passed so the layout params are
                // resolved against it.
                return new StudentDetailHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_header,
                        parent, false), this, callBack);
            case DETAIL_REVIEW_TITLE:
                return new StudentDetailReviewTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_review_title,
                        parent, false), this);
            case DETAIL_USER_ALL_REVIEWS:
                return new StudentDetailAllReviewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_all_reviews,
                        parent, false), this);
            case DETAIL_NO_COMMENT:
                return new StudentDetailNoCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nearby_comment_no_data,
                        parent, false), this);
            case DETAIL_PICTURE:
                return new StudentDetailPictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_course_detail_image_video,
                        parent, false), this);
            case DETAIL_WHITE:
                return new StudentDetailWhiteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color,
                        parent, false), this);
            // Same as DETAIL_WHITE, so any unknown view type, including 0, renders as a white row
            // instead of failing.
            default:
                return new StudentDetailWhiteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color,
                        parent, false), this);
        }

    }
}
