/*
 * Shows one "beautiful moment" entry of the student detail list. The bind method treats the item
 * as a StudentDetailPictureItem. It shows the video cover image only when a video URL is present,
 * loads the picture scaled to fit the width, and shows the description only when it has text. The
 * three view fields are filled by StudentDetailPictureViewHolder_ViewBinding.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.BitmapUtil;

/**
 * 美好瞬间：包括图片
 *
 */

public class StudentDetailPictureViewHolder extends SimpleViewHolder<StudentDetailItem> {

    /**
     * These fields are assigned by the matching ViewBinding class, not by this class.
     */
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * constructor with provide param
     *
     * @param view    see {@link View}
     * @param adapter see {@link SimpleRecyclerAdapter}
     */
    public StudentDetailPictureViewHolder(View view, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bind(StudentDetailItem item) {
        super.bind(item);
        // The adapter must send only StudentDetailPictureItem instances here, or this cast throws
        // ClassCastException.
        StudentDetailPictureItem pictureItem = (StudentDetailPictureItem) item;

        // TextUtils.isEmpty is true for both null and "", so a missing URL hides the cover just
        // like an empty one.
        if (!TextUtils.isEmpty(pictureItem.videoUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility explicitly, because a recycled holder keeps the state
            // of the item it showed before.
            imgVideoCover.setVisibility(View.GONE);
        }
        //图片：使用范围等比漫充
        BitmapUtil.loadIntoUseFitWidths(getContext(), pictureItem.imgUrl, R.mipmap.pre_default_image, imgContent);
        //内容描述
        if (TextUtils.isEmpty(pictureItem.desc)) {
            // GONE also frees the text's space, so an entry with no description shrinks to just
            // the image.
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(pictureItem.desc);
        }
    }

}
