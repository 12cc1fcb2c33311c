/*
 * Binds the dialog's six view fields to the views with matching ids in a source view, and clears
 * them again on unbind. Each lookup is a required one, so a missing or wrongly typed view fails at
 * bind time instead of leaving a null field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditClassAddressDialog_ViewBinding implements Unbinder {
  private EditClassAddressDialog target;

  @UiThread
  public EditClassAddressDialog_ViewBinding(EditClassAddressDialog target) {
    // The single-argument form binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClassAddressDialog_ViewBinding(EditClassAddressDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mEtClassAddress = Utils.findRequiredViewAsType(source, R.id.et_class_address, "field 'mEtClassAddress'", EditText.class);
    target.mEtClassSize= Utils.findRequiredViewAsType(source, R.id.et_class_size, "field 'mEtClassSize'", EditText.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditClassAddressDialog target = this.target;
    // Unbind may run only once. The target reference is cleared first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mEtClassAddress = null;
    target.mEtClassSize = null;
    target.mEtBackup = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;
  }
}
