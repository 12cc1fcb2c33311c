/*
 * Maps each teacher detail list item to one of six view types by its runtime class and inflates
 * the matching holder layout for that type. getItemViewType also writes the chosen type back onto
 * the item. The index flag and header click callback are stored here and copied into each header
 * holder when it is built, so both must be set before the header is first laid out. Later changes
 * do not reach holders that already exist.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailNoCommentItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailReviewTitleItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailWhiteItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TeacherDetailAdapter extends SimpleRecyclerAdapter<TeacherDetailItem> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder, each
     * pairing one item class with one layout.
     */
    public static final int DETAIL_HEADER = 1;
    public static final int DETAIL_REVIEW_TITLE = 2;
    public static final int DETAIL_ALL_REVIEWS = 3;
    public static final int DETAIL_NO_COMMENT = 4;
    public static final int DETAIL_PICTURE =5 ;
    public static final int DETAIL_WHITE =6 ;

    /**
     * Copied into header holders at construction, where it chooses between the organisation row
     * with subjects and the plain label.
     */
    private boolean mIndexflg;
    private TeacherDetailHeaderViewHolder.TeacherHeaderClickCallBack callBack;

    @Override
    public int getItemViewType(int position) {
        // Classes are tested in a fixed order and the first match wins, e.g. a
        // TeacherDetailPictureItem yields 5 and its viewType field is set to 5 too.
        TeacherDetailItem item = items.get(position);
        if(item instanceof TeacherDetailHeaderItem){
            item.viewType = DETAIL_HEADER;
            return DETAIL_HEADER;
        }else if(item instanceof TeacherDetailReviewTitleItem){
            item.viewType = DETAIL_REVIEW_TITLE;
            return DETAIL_REVIEW_TITLE;
        }else if(item instanceof TeacherDetailAllReviewsItem){
            item.viewType = DETAIL_ALL_REVIEWS;
            return DETAIL_ALL_REVIEWS;
        }else if(item instanceof TeacherDetailNoCommentItem){
            item.viewType = DETAIL_NO_COMMENT;
            return DETAIL_NO_COMMENT;
        }else if(item instanceof TeacherDetailPictureItem){
            item.viewType = DETAIL_PICTURE;
            return DETAIL_PICTURE;
        }else if(item instanceof TeacherDetailWhiteItem){
            item.viewType = DETAIL_WHITE;
            return DETAIL_WHITE;
        }
        return 0;
    }

    /**
     * Affects only header holders created after this call, because each holder receives the value
     * in its constructor.
     */
    public void setIndexFlg(boolean flag) {
        mIndexflg = flag;
    }

    /**
     * Must be set before a header holder is created, because the holder keeps the reference it
     * gets and calls it on comment and logo taps.
     */
    public void setTeacherHeaderClick(TeacherDetailHeaderViewHolder.TeacherHeaderClickCallBack callBack) {
        this.callBack=callBack;
    }

    @Override
    public SimpleViewHolder<TeacherDetailItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets this adapter as its owner; only the header holder also gets the index
        // flag and callback.
        SimpleViewHolder holder = null;
        switch (viewType){
            case DETAIL_HEADER:
                // Inflates against parent without attaching, as RecyclerView requires, and passes
                // the current mIndexflg and callBack.
                holder = new TeacherDetailHeaderViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_teacher_detail_header,parent,false),mIndexflg,this,callBack);
                break;
            case DETAIL_REVIEW_TITLE:
                holder = new TeacherDetailReviewTitleViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_student_detail_review_title, parent, false),this
                );
                break;
            case DETAIL_ALL_REVIEWS:
                holder = new TeacherDetailAllReviewsViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_student_detail_all_reviews, parent, false),this
                );
                break;
            case DETAIL_NO_COMMENT:
                // The empty-comments row uses a shared no-data layout rather than a
                // teacher-specific one.
                holder = new TeacherDetailNoCommentViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.layout_nearby_comment_no_data, parent, false),this);
                break;
            case DETAIL_PICTURE:
                holder = new TeacherDetailPictureViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_course_detail_image_video,parent,false),this);
                break;
            case DETAIL_WHITE:
                holder = new TeacherDetailWhiteViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_white_color,parent,false),this);
                break;
        }
        return holder;
    }
}
