/*
 * Binds a CheckingInFragment to views found under a source view. The constructor looks up five
 * required views by resource id and stores them in the fragment's fields. It also sends clicks on
 * the screen-type text view to the fragment's onViewClicked. unbind reverses this once, clearing
 * those fields and the listener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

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

public class CheckingInFragment_ViewBinding implements Unbinder {
    private CheckingInFragment target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View screenTypeView;

    @UiThread
    public CheckingInFragment_ViewBinding(final CheckingInFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_screen_type, "field 'mTvScreenType' and method 'onViewClicked'");
        target.mTvScreenType = Utils.castView(view, R.id.tv_screen_type, "field 'mTvScreenType'", TextView.class);
        screenTypeView = view;
        // The debouncing listener drops further clicks until its reset runs on the main thread, so
        // a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckingInFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScreenType = null;
        target.mRlTopBar = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        screenTypeView.setOnClickListener(null);
        screenTypeView = null;
    }
}
