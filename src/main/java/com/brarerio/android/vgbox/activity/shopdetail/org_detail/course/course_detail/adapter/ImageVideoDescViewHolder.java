/*
 * Binds one image, video and description row. It loads the item's image into imgContent with the
 * shared default placeholder, shows the video-cover overlay only when the item has video text, and
 * shows the description only when it is non-empty. Each check sets visibility in both directions
 * because holders are reused across rows with different content.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.BitmapUtil;

public class ImageVideoDescViewHolder extends SimpleViewHolder<CourseDetailBaseItem> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public ImageVideoDescViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> parentRecyclerView) {
        super(itemView, parentRecyclerView);
    }

    @Override
    protected void bindItem(CourseDetailBaseItem object) {
        // The cast holds because the adapter creates this holder only for IMAGE_VIDEO_ITEM rows.
        ImageVideoDescItem item = (ImageVideoDescItem) object;
        if (!TextUtils.isEmpty(item.video)){
            imgVideoCover.setVisibility(View.VISIBLE);
        }else{
            imgVideoCover.setVisibility(View.GONE);
        }
        BitmapUtil.loadIntoUseFitWidths(getContext(),item.imageUrl,R.mipmap.pre_default_image,imgContent);
        // An empty description hides the text view entirely, so the row takes no space for it.
        if (TextUtils.isEmpty(item.desc)){
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.desc);
        }
    }
}
