/*
 * Connects CircleFragment's annotated fields and its click method to the inflated layout. The
 * constructor looks up each view by id, assigns it to the fragment's field, and attaches click
 * listeners to the three tab containers that forward to onViewClicked. unbind reverses this by
 * nulling the fragment's fields and detaching those listeners, and it may be called once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.circle_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CircleFragment target;

    /**
     * The tab containers are kept here so unbind can remove the listeners it attached.
     */
    private View rlTabNearbyView;
    private View rlTabMineView;
    private View rlTabConcernView;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment fragment, View source) {
        this.target = fragment;

        // The required lookups throw if the id is absent or the view has the wrong type, and the
        // message string names the field for that error.
        fragment.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
        fragment.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
        rlTabNearbyView = Utils.findRequiredView(source, R.id.rl_tab_nearby, "field 'rlTabNearby' and method 'onViewClicked'");
        fragment.rlTabNearby = Utils.castView(rlTabNearbyView, R.id.rl_tab_nearby, "field 'rlTabNearby'", RelativeLayout.class);
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked, so one tap does not switch pages twice.
        rlTabNearbyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        fragment.tvCountMine = Utils.findRequiredViewAsType(source, R.id.tv_count_mine, "field 'tvCountMine'", TextView.class);
        rlTabMineView = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
        fragment.rlTabMine = Utils.castView(rlTabMineView, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        rlTabMineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.tvTabConcern = Utils.findRequiredViewAsType(source, R.id.tv_tab_concern, "field 'tvTabConcern'", TextView.class);
        fragment.tvCountConcern = Utils.findRequiredViewAsType(source, R.id.tv_count_concern, "field 'tvCountConcern'", TextView.class);
        rlTabConcernView = Utils.findRequiredView(source, R.id.rl_tab_concern, "field 'rlTabConcern' and method 'onViewClicked'");
        fragment.rlTabConcern = Utils.castView(rlTabConcernView, R.id.rl_tab_concern, "field 'rlTabConcern'", RelativeLayout.class);
        rlTabConcernView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        fragment.lineTabNearby = Utils.findRequiredView(source, R.id.line_tab_nearby, "field 'lineTabNearby'");
        fragment.lineTabMine = Utils.findRequiredView(source, R.id.line_tab_mine, "field 'lineTabMine'");
        fragment.lineTabConcern = Utils.findRequiredView(source, R.id.line_tab_concern, "field 'lineTabConcern'");
        fragment.mTvNewFans = Utils.findRequiredViewAsType(source, R.id.tv_new_fans, "field 'mTvNewFans'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw instead of nulling fields
        // again.
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabNearby = null;
        target.tvCountNearby = null;
        target.rlTabNearby = null;
        target.tvTabMine = null;
        target.tvCountMine = null;
        target.rlTabMine = null;
        target.tvTabConcern = null;
        target.tvCountConcern = null;
        target.rlTabConcern = null;
        target.viewPager = null;
        target.lineTabNearby = null;
        target.lineTabMine = null;
        target.lineTabConcern = null;
        target.mTvNewFans = null;

        // Clearing the listeners drops the anonymous classes, which hold a reference to the
        // fragment.
        rlTabNearbyView.setOnClickListener(null);
        rlTabNearbyView = null;
        rlTabMineView.setOnClickListener(null);
        rlTabMineView = null;
        rlTabConcernView.setOnClickListener(null);
        rlTabConcernView = null;
    }
}
