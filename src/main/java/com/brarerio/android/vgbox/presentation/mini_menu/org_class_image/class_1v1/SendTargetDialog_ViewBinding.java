/*
 * Fills SendTargetDialog's view fields by id from a source view, and sends clicks on the close
 * icon to onViewClicked. unbind later clears the fields and the listener, and it may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SendTargetDialog_ViewBinding implements Unbinder {
  private SendTargetDialog target;

  private View ivCloseView;

  @UiThread
  public SendTargetDialog_ViewBinding(SendTargetDialog target) {
    // The one-argument form searches the dialog's decor view, so it finds the views only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTargetDialog_ViewBinding(final SendTargetDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The close view is kept so unbind can detach its listener.
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTargetDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvStudentName = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
