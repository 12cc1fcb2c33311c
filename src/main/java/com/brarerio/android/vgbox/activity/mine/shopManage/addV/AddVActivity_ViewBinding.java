/*
 * Binds an AddVActivity's back image, title, save label, submit-status label and three
 * RelativeLayout rows (submit files, payment, recommend) with their value labels to the activity's
 * fields. The back image and the three rows also get click listeners that all call the same
 * onViewClicked, so the activity must branch on the clicked view's id. The constructor taking a
 * root view does all the lookups, and unbind undoes them, clearing fields first and then
 * listeners.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.addV;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddVActivity_ViewBinding implements Unbinder {
  private AddVActivity target;

  /**
   * Each private *View field keeps a clickable view only so unbind can remove its listener; the
   * matching activity fields are nulled separately.
   */
  private View imgBackView;

  private View rlSubmitFilesView;

  private View rlPaymentView;

  private View rlRecommendView;

  @UiThread
  public AddVActivity_ViewBinding(AddVActivity target) {
    // The decor view is used as the search root, so this form works only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVActivity_ViewBinding(final AddVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException using the quoted description if img_back is
    // absent, and castView throws if it is not an ImageView, so a layout mismatch fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that lands before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups: these labels get no listener and so need no private view field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSubmitStatus = Utils.findRequiredViewAsType(source, R.id.tv_submit_status, "field 'tvSubmitStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit_files, "field 'rlSubmitFiles' and method 'onViewClicked'");
    target.rlSubmitFiles = Utils.castView(view, R.id.rl_submit_files, "field 'rlSubmitFiles'", RelativeLayout.class);
    rlSubmitFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayment' and method 'onViewClicked'");
    target.rlPayment = Utils.castView(view, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
    rlPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    rlRecommendView = view;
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
    AddVActivity target = this.target;
    // Throws on a second call because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.tvSubmitStatus = null;
    target.rlSubmitFiles = null;
    target.tvPayment = null;
    target.rlPayment = null;
    target.tvRecommend = null;
    target.rlRecommend = null;

    // Each anonymous listener holds the final target parameter, so detaching them is what stops
    // the views from keeping the activity reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlSubmitFilesView.setOnClickListener(null);
    rlSubmitFilesView = null;
    rlPaymentView.setOnClickListener(null);
    rlPaymentView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;
  }
}
