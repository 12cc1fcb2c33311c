/*
 * Fills one notice row holder's fields from its row view, with one required lookup per field.
 * unbind clears those fields. No listeners are attached here, because the adapter sets the row
 * click itself in onBindViewHolder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class ClassImageNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassImageNoticeAdapter.ViewHolder target;

    @UiThread
    public ClassImageNoticeAdapter$ViewHolder_ViewBinding(ClassImageNoticeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails immediately if the row layout lacks the id, naming the field
        // in the message.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        // No cast is needed because the red dot field is a plain View.
        target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStuReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_stu_reply_content, "field 'mTvStuReplyContent'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassImageNoticeAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind on the same holder binding throws instead of silently passing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the row views be released once the holder is no longer used.
        target.mIvHead = null;
        target.mViewRedPoint = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvStuReplyContent = null;
        target.mTvContent = null;
    }
}
