/*
 * Fills a picture row of the teacher-detail list from a `TeacherDetailPictureItem`. It loads the
 * image and shows the video-cover marker only when a video URL is present. It shows the
 * description only when there is text. The three view fields are set by
 * `TeacherDetailPictureViewHolder_ViewBinding`.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.BitmapUtil;

public class TeacherDetailPictureViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public TeacherDetailPictureViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindItem(TeacherDetailItem item) {
        super.bindItem(item);
        // This assumes the adapter routes only picture items to this holder; any other
        // `TeacherDetailItem` throws `ClassCastException` here.
        TeacherDetailPictureItem item1 = (TeacherDetailPictureItem) item;
        // Visibility is set in both branches because recycled holders would otherwise keep the
        // marker state of the previous item. `TextUtils.isEmpty` treats null and "" alike.
        if (!TextUtils.isEmpty(item1.videoUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        } else {
            imgVideoCover.setVisibility(View.GONE);
        }
        // The default mipmap shows while the image loads.
        BitmapUtil.loadIntoUseFitWidths(getContext(), item1.imgUrl, R.mipmap.pre_default_image, imgContent);
        // When the text is empty, the description view is hidden rather than left blank, so no
        // empty space remains in the row.
        if (TextUtils.isEmpty(item1.desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item1.desc);
        }
    }
}
