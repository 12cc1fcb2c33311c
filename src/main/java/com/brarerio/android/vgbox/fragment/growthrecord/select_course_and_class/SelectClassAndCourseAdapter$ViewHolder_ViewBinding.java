/*
 * Finds a row's checkbox, its frame and its name text by id and assigns them to the view holder;
 * unbind sets them back to null and throws if called twice.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassAndCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectClassAndCourseAdapter.ViewHolder target;

    @UiThread
    public SelectClassAndCourseAdapter$ViewHolder_ViewBinding(SelectClassAndCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
        target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClassAndCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckbox = null;
        target.mFlCk = null;
        target.mTvName = null;

    }
}
