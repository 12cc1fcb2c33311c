/*
 * Assigns ShieldActivity's view fields from its layout and routes clicks on the back button and
 * both tab headers to onViewClicked. The three clickable views are also kept in view2131297246,
 * view2131300041 and view2131300032, so unbind can detach their listeners. unbind nulls every
 * field and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ShieldActivity_ViewBinding implements Unbinder {
  private ShieldActivity target;

  private View view2131297246;

  private View view2131300041;

  private View view2131300032;

  @UiThread
  public ShieldActivity_ViewBinding(ShieldActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldActivity_ViewBinding(final ShieldActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method; the helper uses it in its
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    // The debouncing listener drops rapid repeated clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The underline views are bound as plain View with no cast, matching their field types.
    target.lineTabNearby = Utils.findRequiredView(source, R.id.line_tab_nearby, "field 'lineTabNearby'");
    target.lineTabMine = Utils.findRequiredView(source, R.id.line_tab_mine, "field 'lineTabMine'");
    target.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
    target.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_user, "field 'rlTabUser' and method 'onViewClicked'");
    target.rlTabUser = Utils.castView(view, R.id.rl_tab_user, "field 'rlTabUser'", RelativeLayout.class);
    view2131300041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTabShield = Utils.findRequiredViewAsType(source, R.id.tv_tab_shield, "field 'tvTabShield'", TextView.class);
    target.tvShieldmechanism = Utils.findRequiredViewAsType(source, R.id.tv_shield_mechanism, "field 'tvShieldmechanism'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
    target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
    view2131300032 = view;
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
    ShieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.viewPager = null;
    target.lineTabNearby = null;
    target.lineTabMine = null;
    target.tvTabNearby = null;
    target.tvCountNearby = null;
    target.rlTabUser = null;
    target.tvTabShield = null;
    target.tvShieldmechanism = null;
    target.rlTabMine = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners after unbind.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131300041.setOnClickListener(null);
    view2131300041 = null;
    view2131300032.setOnClickListener(null);
    view2131300032 = null;
  }
}
