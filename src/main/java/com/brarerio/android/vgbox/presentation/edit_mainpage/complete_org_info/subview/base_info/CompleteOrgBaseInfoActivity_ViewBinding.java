/*
 * Binds the views of CompleteOrgBaseInfoActivity's layout to its fields, wires one click handler
 * and loads one drawable, then undoes the view bindings in unbind. The constructor looks up each
 * required view by id under the given root and assigns it to the matching target field. A missing
 * view, or one of another type, makes the lookup throw, and the quoted field text names it in the
 * message. The ll_shoOrHide row is also kept in a private field so unbind can detach its listener
 * after the target's fields are cleared. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

/**
 * Holds the activity while bound and becomes null after unbind, which is how a second unbind call
 * is detected.
 */
public class CompleteOrgBaseInfoActivity_ViewBinding implements Unbinder {
  private CompleteOrgBaseInfoActivity target;

  /**
   * The clickable row view, kept apart from the target's field so its listener can still be
   * removed in unbind after target.llShoOrHide is nulled.
   */
  private View llShoOrHideView;

  @UiThread
  public CompleteOrgBaseInfoActivity_ViewBinding(CompleteOrgBaseInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrgBaseInfoActivity_ViewBinding(final CompleteOrgBaseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches the whole source tree by id and casts to the given class; the quoted
    // string appears only in the error raised when the view is absent or of another type.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.llGps = Utils.findRequiredViewAsType(source, R.id.ll_gps, "field 'llGps'", LinearLayout.class);
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    target.llDetailLocation = Utils.findRequiredViewAsType(source, R.id.ll_detail_location, "field 'llDetailLocation'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvManager'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rlLogOff = Utils.findRequiredViewAsType(source, R.id.rl_log_off, "field 'rlLogOff'", RelativeLayout.class);
    target.tvLogOff = Utils.findRequiredViewAsType(source, R.id.tv_log_off, "field 'tvLogOff'", TextView.class);
    target.imgLogYc = Utils.findRequiredViewAsType(source, R.id.img_log_yc, "field 'imgLogYc'", ImageView.class);
    target.llLogYc = Utils.findRequiredViewAsType(source, R.id.ll_log_yc, "field 'llLogYc'", LinearLayout.class);
    target.llOrgYc = Utils.findRequiredViewAsType(source, R.id.ll_org_yc, "field 'llOrgYc'", LinearLayout.class);
    target.llSlogan = Utils.findRequiredViewAsType(source, R.id.ll_slogan, "field 'llSlogan'", LinearLayout.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvOrgLogo = Utils.findRequiredViewAsType(source, R.id.tv_org_logo, "field 'tvOrgLogo'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.tvLogYingcan = Utils.findRequiredViewAsType(source, R.id.tv_log_yingcan, "field 'tvLogYingcan'", TextView.class);
    target.tvShowOrHide = Utils.findRequiredViewAsType(source, R.id.tv_showOrHide, "field 'tvShowOrHide'", TextView.class);
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", TextView.class);
    // Fetched untyped first because this view serves both a field and a click method: it is cast
    // separately for the field, and the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_shoOrHide, "field 'llShoOrHide' and method 'onViewClicked'");
    target.llShoOrHide = Utils.castView(view, R.id.ll_shoOrHide, "field 'llShoOrHide'", LinearLayout.class);
    llShoOrHideView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    // tipEdit is a resource rather than a view, so it needs a Context, and unbind does not clear
    // it.
    target.tipEdit = ContextCompat.getDrawable(context, R.mipmap.tip_edit);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrgBaseInfoActivity target = this.target;
    // A second unbind fails fast here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be garbage-collected with the activity; the
    // activity must not use these fields after unbind.
    target.tvOrgName = null;
    target.llOrgName = null;
    target.imgLogo = null;
    target.rlArrow = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvGps = null;
    target.llGps = null;
    target.tvDetailLocation = null;
    target.llDetailLocation = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvManager = null;
    target.llUser = null;
    target.topBar = null;
    target.rlLogOff = null;
    target.tvLogOff = null;
    target.imgLogYc = null;
    target.llLogYc = null;
    target.llOrgYc = null;
    target.llSlogan = null;
    target.tvSlogan = null;
    target.tvOrgLogo = null;
    target.imgArrow = null;
    target.tvLogYingcan = null;
    target.tvShowOrHide = null;
    target.tvImgRight = null;
    target.llShoOrHide = null;

    // The anonymous listener captures target, so detaching it releases that reference as well.
    llShoOrHideView.setOnClickListener(null);
    llShoOrHideView = null;
  }
}
