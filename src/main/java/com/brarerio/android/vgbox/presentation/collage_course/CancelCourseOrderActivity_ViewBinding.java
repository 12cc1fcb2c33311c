/*
 * Wires CancelCourseOrderActivity's views for ButterKnife: the constructor looks up each annotated
 * TextView by id, assigns it into the activity's fields, and attaches a debounced click listener
 * to the back icon that forwards to onViewClicked. unbind reverses this, nulling the fields and
 * removing the listener so the binding no longer holds the activity's views. Each binding can be
 * unbound once.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CancelCourseOrderActivity_ViewBinding implements Unbinder {
    private CancelCourseOrderActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back icon.
     */
    private View view2131297180;

    @UiThread
    public CancelCourseOrderActivity_ViewBinding(CancelCourseOrderActivity target) {
        // The one-argument form uses the window's decor view as the root, so ids are searched
        // across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelCourseOrderActivity_ViewBinding(final CancelCourseOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, and the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'mTvRefundCount'", TextView.class);
        target.mTvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'mTvRefundStatus'", TextView.class);
        target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
        target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297180 = view;
        // DebouncingOnClickListener suppresses clicks that arrive before an earlier one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelCourseOrderActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with IllegalStateException rather
        // than touch fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRefundCount = null;
        target.mTvRefundStatus = null;
        target.mTvRefundTime = null;
        target.mTvBatch = null;
        target.mTvStudentInfo = null;
        target.mTvStudentContactPhone = null;

        view2131297180.setOnClickListener(null);
        view2131297180 = null;
    }
}
