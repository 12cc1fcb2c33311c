/*
 * Fills the six view fields of a TeacherViewHolder from its row layout and clears them again on
 * unbind. Five lookups are typed and checked, and the divider is taken as a plain View. The target
 * reference is dropped on the first unbind, so any later unbind throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class CourseArrangeSelectTeaAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
    private CourseArrangeSelectTeaAdapter.TeacherViewHolder target;

    @UiThread
    public CourseArrangeSelectTeaAdapter$TeacherViewHolder_ViewBinding(CourseArrangeSelectTeaAdapter.TeacherViewHolder target, View source) {
        this.target = target;

        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
        // The phone field is bound to the view with id tv_last_login, so the row shows the phone
        // number in that view.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        // No cast is needed because the holder declares mVDivider as View, and the holder only
        // shows or hides it.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseArrangeSelectTeaAdapter.TeacherViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSelect = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvLable = null;
        target.mTvPhone = null;
        target.mVDivider = null;
    }
}
