/*
 * Fills the five views of one option row into its view holder's fields and clears them again on
 * unbind. Every lookup is required, so the row layout must contain all five ids with matching
 * types, or construction fails with the quoted field name. ButterKnife.bind in the holder's
 * constructor creates this object once per holder. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class LittleQuestionOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LittleQuestionOptionsAdapter.ViewHolder target;

    @UiThread
    public LittleQuestionOptionsAdapter$ViewHolder_ViewBinding(LittleQuestionOptionsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mIvBrowseImg = Utils.findRequiredViewAsType(source, R.id.iv_browse_img, "field 'mIvBrowseImg'", ImageView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LittleQuestionOptionsAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so any repeated call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mImageView = null;
        target.mIvBrowseImg = null;
        target.mTvDescription = null;
        target.mRlImg = null;
    }
}
