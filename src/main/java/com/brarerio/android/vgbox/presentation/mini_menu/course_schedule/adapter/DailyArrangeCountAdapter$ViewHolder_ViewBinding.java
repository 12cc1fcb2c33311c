/*
 * Fills the four view fields of a DailyArrangeCountAdapter.ViewHolder from its cell layout by id,
 * and unbind sets them back to null. The target is cleared on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DailyArrangeCountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DailyArrangeCountAdapter.ViewHolder target;

    @UiThread
    public DailyArrangeCountAdapter$ViewHolder_ViewBinding(DailyArrangeCountAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or holds a view of another
        // type, rather than leaving a null field.
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyArrangeCountAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRoot = null;
        target.mTvWeekDay = null;
        target.mTvDay = null;
        target.mTvCount = null;
    }
}
