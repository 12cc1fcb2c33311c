/*
 * Wires the views of one available-teacher row into its holder and later releases them. The
 * constructor looks up each child of the row view by id, checks it against the field's type and
 * stores it on the target holder. unbind then drops the holder reference and nulls each of those
 * fields, so the two run in that order, once each.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class ImportTeacherAdapter$AvailableTeacherAdapterHolder_ViewBinding implements Unbinder {
    private ImportTeacherAdapter.AvailableTeacherAdapterHolder target;

    @UiThread
    public ImportTeacherAdapter$AvailableTeacherAdapterHolder_ViewBinding(ImportTeacherAdapter.AvailableTeacherAdapterHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing from the row view or the view has
        // another type, and the message names the field, so a layout change fails here rather than
        // as a later null.
        target.mIvTeaAvatar = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mIvTeaAvatar'", RoundCornerImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTeaName'", TextView.class);
        target.mTvTeaPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvTeaPhone'", TextView.class);
        target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvTeaLabel'", TextView.class);
        target.mTvTeaTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_manager, "field 'mTvTeaTag'", TextView.class);
        target.mCbImport = Utils.findRequiredViewAsType(source, R.id.cb_check_to_import, "field 'mCbImport'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportTeacherAdapter.AvailableTeacherAdapterHolder target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTeaAvatar = null;
        target.mTvTeaName = null;
        target.mTvTeaPhone = null;
        target.mTvTeaLabel = null;
        target.mTvTeaTag = null;
        target.mCbImport = null;
    }
}
