/*
 * Connects an InCompeleteTeacherViewHolder to its row layout. The constructor looks up three
 * required views in the source view and stores them in the holder's fields, and unbind sets those
 * fields back to null. Binding must happen first, and unbind works only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeSelectTeaAdapter$InCompeleteTeacherViewHolder_ViewBinding implements Unbinder {
    private CourseArrangeSelectTeaAdapter.InCompeleteTeacherViewHolder target;

    @UiThread
    public CourseArrangeSelectTeaAdapter$InCompeleteTeacherViewHolder_ViewBinding(CourseArrangeSelectTeaAdapter.InCompeleteTeacherViewHolder target, View source) {
        this.target = target;

        // The selection icon comes from the view with id checkbox. If that view is missing or is
        // another type, the lookup fails at bind time instead of leaving a null field.
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseArrangeSelectTeaAdapter.InCompeleteTeacherViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSelect = null;
        target.mTvName = null;
        target.mFlClose = null;
    }
}
