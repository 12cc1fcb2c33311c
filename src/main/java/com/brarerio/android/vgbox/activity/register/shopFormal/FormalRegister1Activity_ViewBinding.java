/*
 * Binds the views of the first formal-registration screen into the fields of a
 * FormalRegister1Activity and sends clicks on the back icon, the resource text and the two buttons
 * to the activity's onViewClicked. The constructor finds each required view under the given root
 * and stores it in the activity. It also keeps each clickable view in a private field so that
 * unbind can remove its listener later. unbind may run only once, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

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

/**
 * @Description: 正式注册第一步界面的视图绑定
 */
public class FormalRegister1Activity_ViewBinding implements Unbinder {
  private FormalRegister1Activity target;

  /**
   * These fields keep their own references to the clickable views because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View imgBackClick;
  private View tvResourceClick;
  private View btnPassClick;
  private View btnSubmitClick;

  @UiThread
  public FormalRegister1Activity_ViewBinding(FormalRegister1Activity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalRegister1Activity_ViewBinding(
      final FormalRegister1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that carries this description when the id
    // is not found under source, so a layout without img_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // All four listeners call the same onViewClicked, which has to tell the views apart by the
    // View passed in. The debouncing base class drops a repeat click that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tvResource' and method 'onViewClicked'");
    target.tvResource = Utils.castView(view, R.id.tv_resource, "field 'tvResource'", TextView.class);
    tvResourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two text fields get no listener, so they have no Click field for unbind to clear.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", TextView.class);
    btnPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClick = view;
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
    FormalRegister1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later unbind call fails the check above.
    this.target = null;

    target.imgBack = null;
    target.tvResource = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.btnPass = null;
    target.btnSubmit = null;

    // The saved views still hold listeners that capture the activity, so each listener is removed
    // before its reference is dropped.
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
