/*
 * Connects the teacher list row holder's eight view fields to the views in an inflated row, and
 * lets them be released again. The constructor finds each view by id under the row's root view and
 * casts it to the field's type. unbind clears all eight fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class ClassImageTeacherListAdapter$ClassImageTeacherListAdapterHolder_ViewBinding implements Unbinder {
    private ClassImageTeacherListAdapter.ClassImageTeacherListAdapterHolder target;

    @UiThread
    public ClassImageTeacherListAdapter$ClassImageTeacherListAdapterHolder_ViewBinding(ClassImageTeacherListAdapter.ClassImageTeacherListAdapterHolder target, View source) {
        this.target = target;

        // If the id is missing from the row layout, the lookup throws instead of returning null,
        // and the message quotes the field name given here. So every field is non-null once this
        // constructor returns.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RadiusEdgeImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
        target.mTvLatestSendTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_latest_send_time_hint, "field 'mTvLatestSendTimeHint'", TextView.class);
        target.mTvLatestSendTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_send_time, "field 'mTvLatestSendTime'", TextView.class);
        target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
        target.mTvStuCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_count, "field 'mTvStuCount'", TextView.class);
        target.mHrcvRecordSurvey = Utils.findRequiredViewAsType(source, R.id.hrcv_record_survey, "field 'mHrcvRecordSurvey'", HistoryRecordCountView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared. A
        // second unbind therefore sees null and throws instead of silently running again.
        ClassImageTeacherListAdapter.ClassImageTeacherListAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvTeaName = null;
        target.mTvTeaLabel = null;
        target.mTvLatestSendTimeHint = null;
        target.mTvLatestSendTime = null;
        target.mTvRecordCount = null;
        target.mTvStuCount = null;
        target.mHrcvRecordSurvey = null;
    }
}
