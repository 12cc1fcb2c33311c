/*
 * Connects the dialog's annotated fields and click handler to views found by id, using the
 * (target, View) form that ButterKnife looks up when the dialog calls ButterKnife.bind(this,
 * view). If any required view is missing or has the wrong type, the constructor throws with a
 * message naming the field. unbind releases the views and the click listener, and it may be called
 * only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecBottomDialog_ViewBinding implements Unbinder {
    private AttendanceRecBottomDialog target;

    private View viewFlCollapsedOrHidden;

    @UiThread
    public AttendanceRecBottomDialog_ViewBinding(AttendanceRecBottomDialog target) {
        // With no source view given, binding searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceRecBottomDialog_ViewBinding(final AttendanceRecBottomDialog
                                                                         target, View source) {
        this.target = target;

        View view;
        
        // Each lookup below is required: a missing id or a view of the wrong class ends binding
        // with an exception, not a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_collapsed_or_hidden,
                "field 'mFlCollapsedOrHidden' and method 'onClick'");
        target.mFlCollapsedOrHidden = Utils.castView(view, R.id.fl_collapsed_or_hidden,
                "field 'mFlCollapsedOrHidden'", FrameLayout.class);
        viewFlCollapsedOrHidden = view;
        // Clicks go through a debouncing listener, so rapid repeat taps are ignored, and each
        // accepted click calls the dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRvBottomDialog = Utils.findRequiredViewAsType(source, R.id.rv_bottom_dialog,
                "field 'mRvBottomDialog'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'",
                TextView.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws instead of clearing twice.
        AttendanceRecBottomDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        
        // Nulls the view fields on the dialog, so after unbinding they no longer point at any
        // views.
        target.mTvTitle = null;
        target.mFlCollapsedOrHidden = null;
        target.mRvBottomDialog = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mRlPb = null;

        // Detaches the click listener, so the view no longer calls into the dialog.
        viewFlCollapsedOrHidden.setOnClickListener(null);
        viewFlCollapsedOrHidden = null;

    }
}
