/*
 * Binds EditOrgLogoActivity's topBar and imgLogo to R.id.top_bar and R.id.img. The one-argument
 * constructor searches the window's decor view, and a missing or wrong-typed view throws during
 * construction. unbind nulls both fields and throws if called a second time.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.org_logo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgLogoActivity_ViewBinding implements Unbinder {
  private EditOrgLogoActivity target;

  @UiThread
  public EditOrgLogoActivity_ViewBinding(EditOrgLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgLogoActivity_ViewBinding(EditOrgLogoActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgLogo = null;
  }
}
