/*
 * Binds one comment row, showing the commenter's name, avatar, comment text and a formatted
 * creation time from a StudentDetailAllReviewsItem.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class StudentDetailAllReviewsViewHolder extends SimpleViewHolder<StudentDetailItem> {


    @BindView(R.id.img_comment_user_logo)
    CircleImageView imgCommentUserLogo;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_user_content)
    TextView tvCommentUserContent;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;

    /**
     * The adapter may be null, as marked, and is passed straight to SimpleViewHolder.
     */
    public StudentDetailAllReviewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindItem(StudentDetailItem item) {
        // The cast holds because the adapter creates this holder only for DETAIL_USER_ALL_REVIEWS,
        // which getItemViewType returns only for StudentDetailAllReviewsItem.
        StudentDetailAllReviewsItem detailAllReviewsItem = (StudentDetailAllReviewsItem) item;
        tvCommentUserContent.setText(detailAllReviewsItem.content);
        // The raw createtime is passed to TimeUtil.InformationTime and its result is shown as is.
        tvCommentTime.setText(TimeUtil.InformationTime(detailAllReviewsItem.createtime));
        // Loads picurl into the circular avatar through PicassoUtil, with R.mipmap.teachers as the
        // default image.
        PicassoUtil.showImageWithDefault(getContext(), detailAllReviewsItem.picurl, imgCommentUserLogo, R.mipmap.teachers);
        tvCommentUserName.setText(detailAllReviewsItem.uname);
    }
}
