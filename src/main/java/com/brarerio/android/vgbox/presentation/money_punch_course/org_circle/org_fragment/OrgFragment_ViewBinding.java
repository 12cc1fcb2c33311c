/*
 * Fills OrgFragment's view fields from the inflated layout and wires five views to onViewClicked
 * through debouncing click listeners. unbind reverses this by clearing the fields and detaching
 * the listeners, and can run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.org_fragment;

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

public class OrgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private OrgFragment target;

  /**
   * Each clicked view is kept here so unbind can detach its listener. rl_tab_mine and click_view
   * have no field on the target, so this is the only place they are held.
   */
  private View rlTabConcernView;
  private View rlTabNearbyView;
  private View tvNewFansView;
  private View rlTabMineView;
  private View clickView;

  @UiThread
  public OrgFragment_ViewBinding(final OrgFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong type.
    target.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
    target.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_nearby, "field 'rlTabNearby' and method 'onViewClicked'");
    target.rlTabNearby = Utils.castView(view, R.id.rl_tab_nearby, "field 'rlTabNearby'", RelativeLayout.class);
    rlTabNearbyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.tvCountMine = Utils.findRequiredViewAsType(source, R.id.tv_count_mine, "field 'tvCountMine'", TextView.class);
    target.tvTabConcern = Utils.findRequiredViewAsType(source, R.id.tv_tab_concern, "field 'tvTabConcern'", TextView.class);
    target.tvCountConcern = Utils.findRequiredViewAsType(source, R.id.tv_count_concern, "field 'tvCountConcern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_concern, "field 'rlTabConcern' and method 'onViewClicked'");
    target.rlTabConcern = Utils.castView(view, R.id.rl_tab_concern, "field 'rlTabConcern'", RelativeLayout.class);
    rlTabConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lineTabNearby = Utils.findRequiredView(source, R.id.line_tab_nearby, "field 'lineTabNearby'");
    target.lineTabMine = Utils.findRequiredView(source, R.id.line_tab_mine, "field 'lineTabMine'");
    target.lineTabConcern = Utils.findRequiredView(source, R.id.line_tab_concern, "field 'lineTabConcern'");
    // The badge is both a field and a click source, so it is cast onto the target and also kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_new_fans, "field 'tvNewFans' and method 'onViewClicked'");
    target.tvNewFans = Utils.castView(view, R.id.tv_new_fans, "field 'tvNewFans'", TextView.class);
    tvNewFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The own-organizations tab is bound only for clicks, because the fragment declares no field
    // for it.
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "method 'onViewClicked'");
    rlTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // click_view also routes to onViewClicked, where it shares the badge's behaviour.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onViewClicked'");
    clickView = view;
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
    OrgFragment target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout.
    target.tvTabNearby = null;
    target.tvCountNearby = null;
    target.rlTabNearby = null;
    target.tvTabMine = null;
    target.tvCountMine = null;
    target.tvTabConcern = null;
    target.tvCountConcern = null;
    target.rlTabConcern = null;
    target.viewPager = null;
    target.lineTabNearby = null;
    target.lineTabMine = null;
    target.lineTabConcern = null;
    target.tvNewFans = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    rlTabNearbyView.setOnClickListener(null);
    rlTabNearbyView = null;
    rlTabConcernView.setOnClickListener(null);
    rlTabConcernView = null;
    tvNewFansView.setOnClickListener(null);
    tvNewFansView = null;
    rlTabMineView.setOnClickListener(null);
    rlTabMineView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
