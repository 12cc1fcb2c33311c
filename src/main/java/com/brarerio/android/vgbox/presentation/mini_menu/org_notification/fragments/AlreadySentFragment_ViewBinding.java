/*
 * Binds AlreadySentFragment's view fields to the views of its inflated layout by id, and routes
 * taps on the type selector and the time-sort row to the fragment's onViewClicked. The constructor
 * runs once per layout, and unbind runs once afterwards to undo it. Between the two, this object
 * holds the fragment and the two clickable views so that unbind can clear the fields and detach
 * the listeners.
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

public class AlreadySentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings were already cleared, so a
     * second unbind throws.
     */
    private AlreadySentFragment target;

    /**
     * The clickable views are kept here as well as in the fragment's fields, because unbind nulls
     * those fields before it removes the listeners.
     */
    private View tvSelectTypeView;
    private View llSortByTimeView;

    @UiThread
    public AlreadySentFragment_ViewBinding(final AlreadySentFragment fragment, View source) {
        target = fragment;

        fragment.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        // findRequiredView fails with an error if the id is absent. The description string names
        // both the field and the click method, and it is used only in that error message.
        View view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
        fragment.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        tvSelectTypeView = view;
        // Both listeners call the same onViewClicked, so the fragment must tell the selector and
        // the sort row apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The same local is reused for the second clickable view once the first has been stored.
        view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'llSortByTime' and method 'onViewClicked'");
        fragment.llSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'llSortByTime'", LinearLayout.class);
        llSortByTimeView = view;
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

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after target is set to
        // null.
        AlreadySentFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fragment.rlTopBar = null;
        fragment.tvSelectType = null;
        fragment.llSortByTime = null;
        fragment.tvSortByTime = null;
        fragment.recyclerView = null;
        fragment.smartRefreshLayout = null;
        fragment.tvEmptyView = null;
        fragment.llRefresh = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views stop referencing it.
        tvSelectTypeView.setOnClickListener(null);
        tvSelectTypeView = null;
        llSortByTimeView.setOnClickListener(null);
        llSortByTimeView = null;
    }
}
