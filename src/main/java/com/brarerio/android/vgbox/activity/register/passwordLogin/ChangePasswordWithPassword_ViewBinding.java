/*
 * Connects ChangePasswordWithPassword's view fields to views in its layout and sends taps on the
 * confirm button and the finish icon to onViewClicked. The constructor looks up each view by id
 * and casts it to the field's declared type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears all of this and is allowed to succeed only once.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ChangePasswordWithPassword_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind call then fails.
   */
  private ChangePasswordWithPassword target;

  private View viewIvFinish;

  private View viewTvSure;

  @UiThread
  public ChangePasswordWithPassword_ViewBinding(ChangePasswordWithPassword target) {
    // Searches the activity window's decor view, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordWithPassword_ViewBinding(final ChangePasswordWithPassword target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that breaks a field fails as soon as the views are bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPasswordFirst = Utils.findRequiredViewAsType(source, R.id.et_new_password_first, "field 'etPasswordFirst'", EditText.class);
    target.etPasswordSecond = Utils.findRequiredViewAsType(source, R.id.et_new_password_second, "field 'etPasswordSecond'", EditText.class);
    // tv_sure is both a field and a click target, so its View is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish has a click binding but no field, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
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
    ChangePasswordWithPassword target = this.target;
    // Reading the target into a local before clearing it lets the method null the fields without
    // touching this.target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.etPasswordFirst = null;
    target.etPasswordSecond = null;
    target.tvSure = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
