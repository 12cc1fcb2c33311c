/*
 * Looks up the three views of a SuitableCrowdAdapter.ViewHolder by resource id in the given item
 * view and stores them in the holder's fields. Construction fails if any view is missing or has
 * the wrong type. unbind later clears those fields and the stored target.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SuitableCrowdAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SuitableCrowdAdapter.ViewHolder target;

    @UiThread
    public SuitableCrowdAdapter$ViewHolder_ViewBinding(SuitableCrowdAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mEtTagContent = Utils.findRequiredViewAsType(source, R.id.et_tag_content, "field 'mEtTagContent'", EditText.class);
        target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuitableCrowdAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTag = null;
        target.mEtTagContent = null;
        target.mImgAddOrRemove = null;
    }
}
