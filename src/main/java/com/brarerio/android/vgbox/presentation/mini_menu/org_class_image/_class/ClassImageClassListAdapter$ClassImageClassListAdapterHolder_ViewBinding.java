/*
 * Binds the views of one class list row to the row holder's fields, and clears those fields again.
 * The constructor looks up each view by id in the row's root view and casts it to the field's
 * type. unbind nulls the same fields and may run only once for each binding instance.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

public class ClassImageClassListAdapter$ClassImageClassListAdapterHolder_ViewBinding implements Unbinder {
    private ClassImageClassListAdapter.ClassImageClassListAdapterHolder target;

    /**
     * Call this on the UI thread with the holder and its inflated row. Every id below must exist
     * in source, or the lookup fails with an error that names the quoted field.
     */
    @UiThread
    public ClassImageClassListAdapter$ClassImageClassListAdapterHolder_ViewBinding(ClassImageClassListAdapter.ClassImageClassListAdapterHolder target, View source) {
        this.target = target;

        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mHrcvRecordSurvey = Utils.findRequiredViewAsType(source, R.id.hrcv_record_survey, "field 'mHrcvRecordSurvey'", HistoryRecordCountView.class);
        target.mTvLatestSendTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_send_time, "field 'mTvLatestSendTime'", TextView.class);
        target.mTvSendTotalRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_send_total_record_count, "field 'mTvSendTotalRecordCount'", TextView.class);
        target.mTvSendTotalTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_send_total_teacher_count, "field 'mTvSendTotalTeacherCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassImageClassListAdapter.ClassImageClassListAdapterHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassName = null;
        target.mHrcvRecordSurvey = null;
        target.mTvLatestSendTime = null;
        target.mTvSendTotalRecordCount = null;
        target.mTvSendTotalTeacherCount = null;
    }
}
