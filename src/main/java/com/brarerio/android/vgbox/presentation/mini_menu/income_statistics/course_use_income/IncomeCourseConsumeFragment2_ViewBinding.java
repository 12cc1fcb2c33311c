/*
 * Connects the fragment's annotated view fields to views in its inflated layout, and routes clicks
 * on three views to the fragment's onClick. The constructor looks up each required view by id and
 * casts it to the field's type. The three clickable views are also kept in private fields. unbind
 * clears the fragment's view fields and removes those click listeners, and it can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

/**
 * Bind IncomeCourseConsumeFragment2
 */
public class IncomeCourseConsumeFragment2_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private IncomeCourseConsumeFragment2 target;

    /**
     * Kept only so that unbind can detach the click listeners it sets up.
     */
    private View flClassView;
    private View flTypeView;
    private View statisticContainerView;

    @UiThread
    public IncomeCourseConsumeFragment2_ViewBinding(IncomeCourseConsumeFragment2 target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time.
        target.mTvStatisticTitle = Utils.findRequiredViewAsType(source, R.id.tv_statistic_title, "field 'mTvStatisticTitle'", TextView.class);
        target.mTvStatisticAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_statistic_all_income, "field 'mTvStatisticAllIncome'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.fl_class, "field 'mFlClass' and method 'onClick'");
        target.mFlClass = (FrameLayout) Utils.castView(view, R.id.fl_class, "field 'mFlClass'", FrameLayout.class);
        flClassView = view;
        // DebouncingOnClickListener ignores clicks that follow a click that is still being
        // handled, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
        target.mFlType = (FrameLayout) Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
        flTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This container has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.rl_statistic_container, "method 'onClick'");
        statisticContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IncomeCourseConsumeFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStatisticTitle = null;
        target.mTvStatisticAllIncome = null;
        target.mTvClassName = null;
        target.mFlClass = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mTvEmptyView = null;
        target.mLlRefresh = null;
        target.mFlType = null;

        // Removes each listener before dropping the reference, so the views no longer call back
        // into the fragment.
        flClassView.setOnClickListener(null);
        flClassView = null;
        flTypeView.setOnClickListener(null);
        flTypeView = null;
        statisticContainerView.setOnClickListener(null);
        statisticContainerView = null;
    }
}
