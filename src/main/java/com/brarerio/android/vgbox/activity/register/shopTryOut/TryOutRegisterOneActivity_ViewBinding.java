/*
 * Binds the views of TryOutRegisterOneActivity's layout to the activity's fields. Clicks on the
 * back image, resource text, pass button and submit button go to onViewClicked. The constructor
 * finds each id under a root view, checks its type, and also keeps each clickable view in a
 * private field. That lets unbind null the activity's fields and still detach every listener.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TryOutRegisterOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind treats a null here as proof that it already ran.
   */
  private TryOutRegisterOneActivity target;

  private View imgBackClick;
  private View tvResourceClick;
  private View btnPassClick;
  private View btnSubmitClick;

  @UiThread
  public TryOutRegisterOneActivity_ViewBinding(TryOutRegisterOneActivity activity) {
    // Searches from the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TryOutRegisterOneActivity_ViewBinding(final TryOutRegisterOneActivity activity,
      View source) {
    this.target = activity;

    View view;
    // A missing id, or a view that is not an ImageView, throws an exception whose message uses
    // this text to name the field and method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops a click that arrives before the previous one was handled. It
    // then passes the view on, so onViewClicked can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tvResource' and method 'onViewClicked'");
    activity.tvResource = Utils.castView(view, R.id.tv_resource, "field 'tvResource'", TextView.class);
    tvResourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Text inputs are bound by type only and get no listener.
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    activity.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", TextView.class);
    btnPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOutRegisterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails the check above instead of releasing twice.
    this.target = null;

    target.imgBack = null;
    target.tvResource = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.btnPass = null;
    target.btnSubmit = null;

    // Each listener holds the activity, so leaving it set would keep the activity reachable after
    // unbind.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvResourceClick.setOnClickListener(null);
    tvResourceClick = null;
    btnPassClick.setOnClickListener(null);
    btnPassClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
