/*
 * Connects SelectLoginRoleActivity to its layout: each id is looked up, cast, stored in the
 * matching activity field, and given a debouncing click listener that calls target.onClick. unbind
 * reverses this by nulling the fields, removing the listeners and dropping the target. Because
 * lookups start at the window's decor view, binding must happen after setContentView.
 */
package com.brarerio.android.vgbox.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectLoginRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a second unbind.
   */
  private SelectLoginRoleActivity target;

  /**
   * These views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View ivCloseView;
  private View tvNormalView;
  private View tvOrgView;

  @UiThread
  public SelectLoginRoleActivity_ViewBinding(SelectLoginRoleActivity target) {
    // With no root view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoginRoleActivity_ViewBinding(final SelectLoginRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description string in the message, and
    // castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot open the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onClick'");
    target.mTvNormal = Utils.castView(view, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    tvNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'mTvOrg' and method 'onClick'");
    target.mTvOrg = Utils.castView(view, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    tvOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoginRoleActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvNormal = null;
    target.mTvOrg = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
    tvOrgView.setOnClickListener(null);
    tvOrgView = null;
  }
}
