/*
 * Wires CommunityActivity's annotated fields and click handler to views in a layout, and undoes
 * that wiring. The constructor looks up each required view by id, casts it to its field type and
 * stores it in the activity. The four clickable views are also kept here so unbind can remove
 * their listeners. unbind then nulls every activity field, and it may be called only once.
 */
package com.brarerio.android.vgbox.activity.circle;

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

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  /**
   * References kept only so unbind can clear the click listeners it set on these views.
   */
  private View imgBackView;
  private View rlTabNearbyView;
  private View rlTabMineView;
  private View rlTabConcernView;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing or
    // wrongly typed view gives a message pointing to the annotation.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every clickable view forwards to the same onViewClicked, which tells the views apart by id.
    // The debouncing listener drops a click that arrives before an earlier one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
    target.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_nearby, "field 'rlTabNearby' and method 'onViewClicked'");
    target.rlTabNearby = Utils.castView(view, R.id.rl_tab_nearby, "field 'rlTabNearby'", RelativeLayout.class);
    rlTabNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.tvCountMine = Utils.findRequiredViewAsType(source, R.id.tv_count_mine, "field 'tvCountMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
    target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
    rlTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTabConcern = Utils.findRequiredViewAsType(source, R.id.tv_tab_concern, "field 'tvTabConcern'", TextView.class);
    target.tvCountConcern = Utils.findRequiredViewAsType(source, R.id.tv_count_concern, "field 'tvCountConcern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_concern, "field 'rlTabConcern' and method 'onViewClicked'");
    target.rlTabConcern = Utils.castView(view, R.id.rl_tab_concern, "field 'rlTabConcern'", RelativeLayout.class);
    rlTabConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The underline fields are declared as plain View, so no cast is needed.
    target.lineTabNearby = Utils.findRequiredView(source, R.id.line_tab_nearby, "field 'lineTabNearby'");
    target.lineTabMine = Utils.findRequiredView(source, R.id.line_tab_mine, "field 'lineTabMine'");
    target.lineTabConcern = Utils.findRequiredView(source, R.id.line_tab_concern, "field 'lineTabConcern'");
    target.mTvNewFans = Utils.findRequiredViewAsType(source, R.id.tv_new_fans, "field 'mTvNewFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // Throws on a second call. Clearing target first means a later call fails before touching any
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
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

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlTabNearbyView.setOnClickListener(null);
    rlTabNearbyView = null;
    rlTabMineView.setOnClickListener(null);
    rlTabMineView = null;
    rlTabConcernView.setOnClickListener(null);
    rlTabConcernView = null;
  }
}
