/*
 * Binds the fragment's layout views to its fields and routes taps on the type label and the sort
 * header to onViewClicked. The constructor looks up each view in the given root, and the required
 * lookups fail with an exception when an id is missing from the layout. unbind reverses this by
 * nulling every bound field and detaching both click listeners, and it may run only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class WaitingSendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private WaitingSendFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131302632;
    private View view2131298823;

    @UiThread
    public WaitingSendFragment_ViewBinding(final WaitingSendFragment fragment, View source) {
        this.target = fragment;

        fragment.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        View view;
        // A single lookup serves both the field assignment and the click wiring.
        view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
        fragment.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        this.view2131302632 = view;
        // A debouncing listener drops taps that arrive too close together, so a quick double tap
        // does not start two fetches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'llSortByTime' and method 'onViewClicked'");
        fragment.llSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'llSortByTime'", LinearLayout.class);
        this.view2131298823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.tvSortByTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_time, "field 'tvSortByTime'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
        fragment.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaitingSendFragment fragment = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.rlTopBar = null;
        fragment.tvSelectType = null;
        fragment.llSortByTime = null;
        fragment.tvSortByTime = null;
        fragment.recyclerView = null;
        fragment.smartRefreshLayout = null;
        fragment.tvEmptyView = null;
        fragment.llRefresh = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        this.view2131302632.setOnClickListener(null);
        this.view2131302632 = null;
        this.view2131298823.setOnClickListener(null);
        this.view2131298823 = null;
    }
}
