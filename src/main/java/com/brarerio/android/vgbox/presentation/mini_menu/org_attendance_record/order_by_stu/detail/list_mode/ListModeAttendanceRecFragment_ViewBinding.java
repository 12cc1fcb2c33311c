/*
 * Connects the fragment's view fields to views found in the inflated layout and sends clicks on
 * the list to the fragment's onClick. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. unbind reverses this by clearing the fields and the click
 * listener, so the fragment holds no views afterwards.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ListModeAttendanceRecFragment_ViewBinding implements Unbinder {
    private ListModeAttendanceRecFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131300125;

    @UiThread
    public ListModeAttendanceRecFragment_ViewBinding(final ListModeAttendanceRecFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rv, "field 'mRv' and method 'onClick'");
        target.mRv = Utils.castView(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        view2131300125 = view;
        // The debouncing listener drops taps that arrive in quick succession and forwards the rest
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListModeAttendanceRecFragment target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mRlPb = null;

        view2131300125.setOnClickListener(null);
        view2131300125 = null;
    }
}
