/*
 * Shows one image or video block: a thumbnail, a play icon only for videos, a close button, and a
 * description field capped at 100 characters. Typed descriptions go into the bound item's picInfo.
 * A touch marks this block as focused, and clicks on the thumbnail or close button reach the
 * adapter's ImageVideoListener with this block's position.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.PostPublishAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

public class ImageVideoViewHolder extends SimpleViewHolder<PostPublishItem> {

    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.img_play_icon)
    ImageView mImgPlayIcon;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    /**
     * The item is typed as ContentItem; the image or video data sits in its picInfo, which may be
     * null.
     */
    private ContentItem item;


    public ImageVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(itemView, adapter);

        initListener();

    }

    private void initListener() {
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no picInfo there is nowhere to keep the description, so the edit is
                // dropped.
                if (item.picInfo == null) {
                    return;
                }
                item.picInfo.desc = mEtDesc.getText().toString();
            }
        });

        mEtDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears isNeedCut because a description field takes no part in the body-text
                // split; returning false lets the EditText handle the touch normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                    ((PostPublishAdapter) adapter).focusEditInfo.isNeedCut = false;
                }
                return false;
            }
        });
    }


    @Override
    protected void bindItem(PostPublishItem item) {
        // Set before setText below, so the watcher fired by setText writes into this item's
        // picInfo and not the previous one's.
        this.item = (ContentItem) item;

        if (getAdapterPosition() == ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition && ((PostPublishAdapter) adapter).focusEditInfo.isNeedRequestFocus) {
            KeyBoardUtils.requestForceAndShowKeyBoard((Activity) getContext(), mEtDesc);
        }
        ImageVideoItem picInfo = this.item.picInfo;
        // With no picInfo, the views keep whatever the previous bind left in them.
        if (picInfo != null) {
            mImgPlayIcon.setVisibility(picInfo.isImage() ? View.GONE : View.VISIBLE);
            // A remote picUrl is used when present; the local path only when picUrl is empty.
            PicassoUtil.showImage(getContext(), TextUtils.isEmpty(this.item.picInfo.picUrl) ? this.item.picInfo.localImagePath : this.item.picInfo.picUrl, mImgImage);
            mEtDesc.setHint(this.item.picInfo.isImage() ? "+添加图片描述(最多100字)" : "+添加视频描述(最多100字)");
            mEtDesc.setText(this.item.picInfo.desc);
        }

        // The 100-character limit is applied again on every bind, after the text is loaded.
        CommonUtil.setMaxInputFilter(getContext(), mEtDesc, 100, "不能超过100字");
    }

    @OnClick({R.id.img_image, R.id.img_close})
    public void onViewClicked(View view) {
        // When ImageVideoListener is null, either click does nothing.
        switch (view.getId()) {
            case R.id.img_image:
                if (((PostPublishAdapter) adapter).mImageVideoListener != null) {
                    ((PostPublishAdapter) adapter).mImageVideoListener.onClickImage(item, getAdapterPosition());
                }
                break;
            case R.id.img_close:
                if (((PostPublishAdapter) adapter).mImageVideoListener != null) {
                    ((PostPublishAdapter) adapter).mImageVideoListener.onClickDelete(getAdapterPosition());
                }
                break;
        }
    }


    /**
     * Reached through the adapter's mImageVideoListener: onClickImage gets the bound item and its
     * position, and onClickDelete gets only the position.
     */
    public interface ImageVideoListener {
        void onClickImage(ContentItem info, int position);

        void onClickDelete(int position);
    }
}
