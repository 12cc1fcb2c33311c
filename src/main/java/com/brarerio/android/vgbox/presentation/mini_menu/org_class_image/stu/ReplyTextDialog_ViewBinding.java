/*
 * Connects ReplyTextDialog's button and text field to the inflated layout and sends debounced
 * button clicks to the dialog's onClick. unbind undoes this once and nulls those fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ReplyTextDialog_ViewBinding implements Unbinder {
  private ReplyTextDialog target;

  private View cancelButton;

  @UiThread
  public ReplyTextDialog_ViewBinding(final ReplyTextDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a mismatched layout fails
    // when binding.
    view = Utils.findRequiredView(source, R.id.comment_footer_cancel_button, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.comment_footer_cancel_button, "field 'mBtnCancel'", Button.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.comment_footer_edittext, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyTextDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mEtContent = null;

    // Removing the listener drops the view's reference to the captured target.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
