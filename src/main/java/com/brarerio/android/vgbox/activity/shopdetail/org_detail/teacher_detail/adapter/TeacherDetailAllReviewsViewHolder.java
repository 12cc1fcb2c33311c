/*
 * Fills one review row in the teacher detail list with the reviewer's avatar, name, review text
 * and formatted time, all taken from a review item.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TeacherDetailAllReviewsViewHolder extends SimpleViewHolder<TeacherDetailItem> {
    /**
     * Filled by the matching view binding class, which requires each of these ids to exist in the
     * row layout.
     */
    @BindView(R.id.img_comment_user_logo)
    CircleImageView imgCommentUserLogo;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_user_content)
    TextView tvCommentUserContent;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;


    public TeacherDetailAllReviewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }


    @Override
    protected void bindItem(TeacherDetailItem item) {
        // The cast holds because the adapter routes only TeacherDetailAllReviewsItem instances to
        // this view type.
        TeacherDetailAllReviewsItem item1 = (TeacherDetailAllReviewsItem) item;

        tvCommentUserContent.setText(item1.content);
        tvCommentTime.setText(TimeUtil.InformationTime(item1.createtime));
        // Loads the avatar from picsurl, with the teachers mipmap passed as the default image.
        PicassoUtil.showImageWithDefault(getContext(),item1.picsurl,imgCommentUserLogo,R.mipmap.teachers);
        tvCommentUserName.setText(item1.uname);
    }
}
