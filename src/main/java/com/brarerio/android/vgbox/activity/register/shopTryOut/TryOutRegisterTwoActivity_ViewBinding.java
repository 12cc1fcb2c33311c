/*
 * Binds the views of TryOutRegisterTwoActivity's layout to the activity's fields. Clicks on six of
 * them go to the activity's onClick: the back image, the send-code, class, commit and area texts,
 * and the location layout. The constructor looks up each id under a root view, checks its type and
 * keeps every clickable view in a private field beside the activity field. unbind may run once; it
 * nulls all twelve activity fields and then detaches the six listeners through those private
 * fields.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TryOutRegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here means the bindings were already released.
   */
  private TryOutRegisterTwoActivity target;

  private View imgBackClick;
  private View tvSendCodeClick;
  private View tvClassClick;
  private View tvCommitClick;
  private View tvAreaClick;
  private View locationLayoutClick;

  @UiThread
  public TryOutRegisterTwoActivity_ViewBinding(TryOutRegisterTwoActivity activity) {
    // Uses the decor view as the search root, so the content view has to be set first or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TryOutRegisterTwoActivity_ViewBinding(final TryOutRegisterTwoActivity activity,
      View source) {
    this.target = activity;

    View view;
    // The text names the field and method in the exception thrown when this id is missing;
    // castView also throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled. It
    // then hands the view to onClick, which has to tell the six sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Phone and code inputs are looked up and cast in one call and get no listener.
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    activity.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    activity.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The location text is bound without a listener; the clickable view is locationLayout, bound
    // below.
    activity.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    activity.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    activity.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    activity.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    // castView throws here unless the view is a LinearLayout.
    activity.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Bound last and without a listener, so it has no click field to clear.
    activity.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOutRegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call fails the null check above.
    this.target = null;

    target.imgBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etShopName = null;
    target.tvClass = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.tvCommit = null;
    target.tvArea = null;
    target.locationLayout = null;
    target.imgGou = null;

    // Listeners are detached because each holds the activity and would keep it reachable from the
    // views.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvSendCodeClick.setOnClickListener(null);
    tvSendCodeClick = null;
    tvClassClick.setOnClickListener(null);
    tvClassClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    locationLayoutClick.setOnClickListener(null);
    locationLayoutClick = null;
  }
}
