/*
 * Connects the four views of a registration-notice row to its holder: the constructor finds each
 * by id, checks its type and stores it. unbind clears the holder reference and those fields. A
 * missing or mistyped view throws during binding.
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

public class RegistrationNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegistrationNoticeAdapter.ViewHolder target;

    @UiThread
    public RegistrationNoticeAdapter$ViewHolder_ViewBinding(RegistrationNoticeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mEtTagContent = Utils.findRequiredViewAsType(source, R.id.et_tag_content, "field 'mEtTagContent'", EditText.class);
        target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
        target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationNoticeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind fail fast with
        // an exception.
        this.target = null;

        target.mTvTag = null;
        target.mEtTagContent = null;
        target.mImgAddOrRemove = null;
        target.mTvTextCount = null;
    }
}
