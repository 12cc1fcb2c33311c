/*
 * Binds EditMoreSelActivity's top bar and text input to views found by id, and unbind() sets both
 * fields back to null so the activity no longer holds them.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditMoreSelActivity_ViewBinding implements Unbinder {
  private EditMoreSelActivity target;

  @UiThread
  public EditMoreSelActivity_ViewBinding(EditMoreSelActivity target) {
    // Searches the window's decor view, so the views with ids topBar and et_info must already be
    // inflated; a missing or mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMoreSelActivity_ViewBinding(EditMoreSelActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMoreSelActivity target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtInfo = null;
  }
}
