/*
 * Binds WaitingOptimizeCommonActivity's annotated fields to views in its layout and wires its
 * close button, in the form ButterKnife.bind expects to return as an Unbinder. The constructor
 * fills every field and attaches the click handler, and unbind clears them again so the screen's
 * views are not kept through this object.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class WaitingOptimizeCommonActivity_ViewBinding implements Unbinder {
    private WaitingOptimizeCommonActivity target;

    private View ivFinishView;

    @UiThread
    public WaitingOptimizeCommonActivity_ViewBinding(WaitingOptimizeCommonActivity target) {
        // With no explicit source view, lookups start at the window's decor view, so
        // setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingOptimizeCommonActivity_ViewBinding(final WaitingOptimizeCommonActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong view type, and the message
        // names the field it was bound for.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so one burst
        // of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingOptimizeCommonActivity target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvHint = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlRefresh = null;

        // Removing the listener breaks the link from the view back to the screen, whose fields
        // were cleared just above.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
