/*
 * Binds the views of SelectColorStyleActivity's layout to its fields, sends clicks on seven
 * color-style rows to the activity's single onViewClicked method, and resolves one color resource
 * into its bgColor field. The constructor does all of the lookups at once, so it must run on the
 * UI thread after the activity's content view exists. Each required lookup throws if its id is
 * missing or the view has the wrong class. unbind() reverses the work: it nulls the activity
 * fields and detaches the row listeners, and it may succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectColorStyleActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; setting it to null afterwards is what
   * marks this binding as cleared.
   */
  private SelectColorStyleActivity target;

  /**
   * The seven row views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity fields are nulled.
   */
  private View mRlRedStyleView;
  private View mRlOrangeStyleView;
  private View mRlYellowStyleView;
  private View mRlBlueStyleView;
  private View mRlGreenStyleView;
  private View mRlPurpleStyleView;
  private View mRlBlackStyleView;

  @UiThread
  public SelectColorStyleActivity_ViewBinding(SelectColorStyleActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectColorStyleActivity_ViewBinding(final SelectColorStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // puts the quoted description into that error message.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRedStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_red, "field 'mTvRedStyle'", TextView.class);
    target.mTvOrangeStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_orange, "field 'mTvOrangeStyle'", TextView.class);
    target.mTvYellowStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_yellow, "field 'mTvYellowStyle'", TextView.class);
    target.mTvBlueStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_blue, "field 'mTvBlueStyle'", TextView.class);
    target.mTvGreenStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_green, "field 'mTvGreenStyle'", TextView.class);
    target.mTvPurpleStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_purple, "field 'mTvPurpleStyle'", TextView.class);
    target.mTvBlackStyle = Utils.findRequiredViewAsType(source, R.id.tv_current_style_black, "field 'mTvBlackStyle'", TextView.class);
    // Each clickable row is found once as a plain View and then cast, so one object serves as both
    // the typed field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_red_style, "field 'mRlRedStyle' and method 'onViewClicked'");
    target.mRlRedStyle = Utils.castView(view, R.id.rl_red_style, "field 'mRlRedStyle'", RelativeLayout.class);
    mRlRedStyleView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished dispatching, so a fast double tap on any bound view reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows share this handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orange_style, "field 'mRlOrangeStyle' and method 'onViewClicked'");
    target.mRlOrangeStyle = Utils.castView(view, R.id.rl_orange_style, "field 'mRlOrangeStyle'", RelativeLayout.class);
    mRlOrangeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yellow_style, "field 'mRlYellowStyle' and method 'onViewClicked'");
    target.mRlYellowStyle = Utils.castView(view, R.id.rl_yellow_style, "field 'mRlYellowStyle'", RelativeLayout.class);
    mRlYellowStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blue_style, "field 'mRlBlueStyle' and method 'onViewClicked'");
    target.mRlBlueStyle = Utils.castView(view, R.id.rl_blue_style, "field 'mRlBlueStyle'", RelativeLayout.class);
    mRlBlueStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_green_style, "field 'mRlGreenStyle' and method 'onViewClicked'");
    target.mRlGreenStyle = Utils.castView(view, R.id.rl_green_style, "field 'mRlGreenStyle'", RelativeLayout.class);
    mRlGreenStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purple_style, "field 'mRlPurpleStyle' and method 'onViewClicked'");
    target.mRlPurpleStyle = Utils.castView(view, R.id.rl_purple_style, "field 'mRlPurpleStyle'", RelativeLayout.class);
    mRlPurpleStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black_style, "field 'mRlBlackStyle' and method 'onViewClicked'");
    target.mRlBlackStyle = Utils.castView(view, R.id.rl_black_style, "field 'mRlBlackStyle'", RelativeLayout.class);
    mRlBlackStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The color is resolved from the layout's own context, so it follows that context's resources.
    Context context = source.getContext();
    // ContextCompat.getColor returns the resolved ARGB int on every API level; the value is read
    // once at bind time and not refreshed later.
    target.bgColor = ContextCompat.getColor(context, R.color.weilai_color_1110);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColorStyleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double-release bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the activity even if a
    // later step fails.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvRedStyle = null;
    target.mTvOrangeStyle = null;
    target.mTvYellowStyle = null;
    target.mTvBlueStyle = null;
    target.mTvGreenStyle = null;
    target.mTvPurpleStyle = null;
    target.mTvBlackStyle = null;
    target.mRlRedStyle = null;
    target.mRlOrangeStyle = null;
    target.mRlYellowStyle = null;
    target.mRlBlueStyle = null;
    target.mRlGreenStyle = null;
    target.mRlPurpleStyle = null;
    target.mRlBlackStyle = null;

    // The anonymous listeners capture the activity, so removing them from the row views stops
    // those views from keeping it reachable.
    mRlRedStyleView.setOnClickListener(null);
    mRlRedStyleView = null;
    mRlOrangeStyleView.setOnClickListener(null);
    mRlOrangeStyleView = null;
    mRlYellowStyleView.setOnClickListener(null);
    mRlYellowStyleView = null;
    mRlBlueStyleView.setOnClickListener(null);
    mRlBlueStyleView = null;
    mRlGreenStyleView.setOnClickListener(null);
    mRlGreenStyleView = null;
    mRlPurpleStyleView.setOnClickListener(null);
    mRlPurpleStyleView = null;
    mRlBlackStyleView.setOnClickListener(null);
    mRlBlackStyleView = null;
  }
}
