/*
 * Connects SchoolCircleActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's fields, and attaches click listeners that forward to onViewClicked.
 * unbind reverses all of this. The four clickable views are also kept in fields here, because
 * unbind still needs them to remove their listeners after the activity's own references have been
 * nulled.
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

public class SchoolCircleActivity_ViewBinding implements Unbinder {
  private SchoolCircleActivity target;

  private View imgBackClickView;

  private View rlTabNearbyClickView;

  private View rlTabMineClickView;

  private View rlTabConcernClickView;

  @UiThread
  public SchoolCircleActivity_ViewBinding(SchoolCircleActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCircleActivity_ViewBinding(final SchoolCircleActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, cast for the activity field, and kept for
    // unbind. The lookup throws if the id is absent, with a message that names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // click it just handled. It then passes the view to onViewClicked, which switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabNearby = Utils.findRequiredViewAsType(source, R.id.tv_tab_nearby, "field 'tvTabNearby'", TextView.class);
    target.tvCountNearby = Utils.findRequiredViewAsType(source, R.id.tv_count_nearby, "field 'tvCountNearby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_nearby, "field 'rlTabNearby' and method 'onViewClicked'");
    target.rlTabNearby = Utils.castView(view, R.id.rl_tab_nearby, "field 'rlTabNearby'", RelativeLayout.class);
    rlTabNearbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.tvCountMine = Utils.findRequiredViewAsType(source, R.id.tv_count_mine, "field 'tvCountMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
    target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
    rlTabMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabConcern = Utils.findRequiredViewAsType(source, R.id.tv_tab_concern, "field 'tvTabConcern'", TextView.class);
    target.tvCountConcern = Utils.findRequiredViewAsType(source, R.id.tv_count_concern, "field 'tvCountConcern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_concern, "field 'rlTabConcern' and method 'onViewClicked'");
    target.rlTabConcern = Utils.castView(view, R.id.rl_tab_concern, "field 'rlTabConcern'", RelativeLayout.class);
    rlTabConcernClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager and badge take no click listener, so only the activity field is set for them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvNewFans = Utils.findRequiredViewAsType(source, R.id.tv_new_fans, "field 'mTvNewFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCircleActivity target = this.target;
    // Calling unbind a second time fails here, because target is nulled on the first call.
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
    target.mTvNewFans = null;

    // Listeners are cleared from the stored views so those views stop referencing the activity
    // through the listeners' captured target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rlTabNearbyClickView.setOnClickListener(null);
    rlTabNearbyClickView = null;
    rlTabMineClickView.setOnClickListener(null);
    rlTabMineClickView = null;
    rlTabConcernClickView.setOnClickListener(null);
    rlTabConcernClickView = null;
  }
}
