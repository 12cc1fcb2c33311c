/*
 * Binds CommonEditTextActivity's annotated fields to views found under a root view, which defaults
 * to the window's decor view. Clicks on the finish, confirm and clear views are routed to the
 * activity's onClick through debouncing listeners. Those three clickable views are kept in fields
 * so that unbind can detach their listeners. unbind nulls the activity's fields and may run only
 * once: a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.base;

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

public class CommonEditTextActivity_ViewBinding implements Unbinder {
  private CommonEditTextActivity target;

  private View view2131297751;

  private View view2131301075;

  private View view2131297683;

  @UiThread
  public CommonEditTextActivity_ViewBinding(CommonEditTextActivity target) {
    // Uses the decor view so the lookups cover the whole window after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditTextActivity_ViewBinding(final CommonEditTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131301075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131297683 = view;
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
    CommonEditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which the check above relies on for any
    // later call.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mEtInput = null;
    target.mIvClear = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131301075.setOnClickListener(null);
    view2131301075 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
  }
}
