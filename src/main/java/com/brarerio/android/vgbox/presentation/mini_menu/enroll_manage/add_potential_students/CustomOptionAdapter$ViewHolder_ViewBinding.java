/*
 * Binds the three widgets of one custom-option row (the marker, the title and the edit box) to a
 * CustomOptionAdapter.ViewHolder by resource id. unbind sets all three fields back to null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CustomOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomOptionAdapter.ViewHolder target;

  @UiThread
  public CustomOptionAdapter$ViewHolder_ViewBinding(CustomOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout that lacks any of these ids fails here, when the holder is created, rather than
    // later when a row is bound.
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOptionAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. A repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPoint = null;
    target.mTvHint = null;
    target.mEtContent = null;
  }
}
