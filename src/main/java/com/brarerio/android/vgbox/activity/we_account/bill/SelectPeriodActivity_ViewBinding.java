/*
 * Connects SelectPeriodActivity's view fields and its click handler to the inflated layout using
 * ButterKnife helpers. The constructor looks up the five TextView fields, and for four of them
 * plus iv_finish it installs a debouncing click listener that forwards to onViewClicked. Those
 * five clickable views are also kept in this class's own fields, so unbind can detach their
 * listeners. unbind clears the target's view fields and those references and may run only once;
 * the activity calls it from onDestroy.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectPeriodActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelectPeriodActivity target;

    private View view2131297751;
    private View view2131301014;
    private View view2131302627;
    private View view2131302611;
    private View view2131301314;

    @UiThread
    public SelectPeriodActivity_ViewBinding(SelectPeriodActivity target) {
        // Binds against the window's decor view, so the content view has to be set first; onCreate
        // calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPeriodActivity_ViewBinding(final SelectPeriodActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description if the id is missing from the layout,
        // rather than leaving the field null.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_selection, "field 'mTvClearSelection' and method 'onViewClicked'");
        target.mTvClearSelection = Utils.castView(view, R.id.tv_clear_selection, "field 'mTvClearSelection'", TextView.class);
        view2131301014 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so one fast
        // double tap does not open two pickers or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_select_start_time, "field 'mTvStartTime'", TextView.class);
        view2131302627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_select_end_time, "field 'mTvEndTime'", TextView.class);
        view2131302611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_do_select, "field 'mTvDoSelect' and method 'onViewClicked'");
        target.mTvDoSelect = Utils.castView(view, R.id.tv_do_select, "field 'mTvDoSelect'", TextView.class);
        view2131301314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_finish gets a click listener but no field in the activity, so it is referenced only
        // through this class.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPeriodActivity target = this.target;
        // A second call throws, which is why the activity keeps a single Unbinder and releases it
        // only in onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvClearSelection = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvDoSelect = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping a destroyed activity referenced.
        view2131301014.setOnClickListener(null);
        view2131301014 = null;
        view2131302627.setOnClickListener(null);
        view2131302627 = null;
        view2131302611.setOnClickListener(null);
        view2131302611 = null;
        view2131301314.setOnClickListener(null);
        view2131301314 = null;
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
