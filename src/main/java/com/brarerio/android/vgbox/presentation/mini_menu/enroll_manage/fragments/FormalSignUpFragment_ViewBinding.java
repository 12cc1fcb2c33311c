/*
 * Wires a FormalSignUpFragment to views found under a root view. The constructor looks up six
 * required views by id and stores them in the fragment's fields. It also attaches a debounced
 * click handler to the sort-by-time row, which calls the fragment's onViewClicked. unbind reverses
 * this once: it clears the fields and detaches the handler, so the fragment holds no views after
 * its layout is gone.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class FormalSignUpFragment_ViewBinding implements Unbinder {

    private FormalSignUpFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still reach the row and remove its click
     * listener after the fragment's fields are nulled.
     */
    private View llSortByTimeView;

    @UiThread
    public FormalSignUpFragment_ViewBinding(FormalSignUpFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search,"field 'etSearch'",EditText.class);
        // Fetched as a plain View first because it serves both the field and the click handler; a
        // missing id throws with this description.
        View view = Utils.findRequiredView(source,R.id.ll_sort_by_time,"field 'llSortByTime' and method 'onViewClicked'");
        target.llSortByTime = Utils.castView(view,R.id.ll_sort_by_time,"field 'llSortByTime'",LinearLayout.class);
        llSortByTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.rv_formal_sign_up,"field 'recyclerView'",RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source,R.id.tv_empty_view,"field 'mTvEmptyView'",TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.smart_refresh_layout,"field 'smartRefreshLayout'",SmartRefreshLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source,R.id.ll_refresh,"field 'llRefresh'",LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FormalSignUpFragment t = target;
        // A second unbind finds target already null and throws rather than running twice.
        if (t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.etSearch = null;
        t.llSortByTime = null;
        t.recyclerView = null;
        t.mTvEmptyView = null;
        t.smartRefreshLayout = null;
        t.llRefresh = null;

        llSortByTimeView.setOnClickListener(null);
        llSortByTimeView = null;
    }
}
