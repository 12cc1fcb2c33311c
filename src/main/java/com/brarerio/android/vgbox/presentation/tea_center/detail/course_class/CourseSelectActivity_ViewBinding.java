/*
 * Connects CourseSelectActivity's view fields to views looked up by resource id under a root view.
 * It also routes clicks on the save, sort, screen and back views to the activity's single
 * onViewClicked handler. The constructor must run after the activity's layout is in place, because
 * every lookup is required and fails if the view is missing or has the wrong type. unbind reverses
 * the work once: it nulls the activity's fields and detaches the four click listeners, and a
 * second call throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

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

public class CourseSelectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CourseSelectActivity target;

    /**
     * These four clickable views are kept only so unbind can remove their listeners later.
     */
    private View tvSaveView;
    private View tvSortView;
    private View tvScreenView;
    private View imgBackView;

    @UiThread
    public CourseSelectActivity_ViewBinding(CourseSelectActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window; setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSelectActivity_ViewBinding(final CourseSelectActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error thrown when the id is absent or the view is
        // not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        // Each clickable view is looked up once and reused for both the typed field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvNoChoose' and method 'onViewClicked'");
        target.mTvNoChoose = Utils.castView(view, R.id.tv_save, "field 'mTvNoChoose'", TextView.class);
        tvSaveView = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked runs, and all four
        // listeners funnel into that one method, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewDivider = Utils.findRequiredView(source, R.id.top_divider_line, "field 'mViewDivider'");
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen' and method 'onViewClicked'");
        target.mTvScreen = Utils.castView(view, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
        tvScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // The back image has no field on the activity, only a click handler, so unbind has no
        // field to clear for it.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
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
        CourseSelectActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvNoChoose = null;
        target.mViewDivider = null;
        target.mTvSort = null;
        target.mTvScreen = null;
        target.mRlTopBar = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlRefresh = null;

        // Detaching the listeners stops the views from holding references to the activity through
        // the anonymous listener objects.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
