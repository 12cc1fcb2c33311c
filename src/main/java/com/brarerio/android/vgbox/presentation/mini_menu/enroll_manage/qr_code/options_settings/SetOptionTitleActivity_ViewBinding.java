/*
 * Connects SetOptionTitleActivity's fields and click handler to its layout and undoes that on
 * unbind. The constructor looks up each required view by id and stores the title and input views
 * on the activity. It gives the back and save views DebouncingOnClickListener instances that
 * forward to onViewClicked. Those two clicked views are kept in fields so unbind can detach their
 * listeners and drop every reference.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetOptionTitleActivity_ViewBinding implements Unbinder {
  private SetOptionTitleActivity target;

  private View view2131297751;

  private View view2131302570;

  @UiThread
  public SetOptionTitleActivity_ViewBinding(SetOptionTitleActivity target) {
    // The one-argument form binds against the activity window's decor view, so it has to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOptionTitleActivity_ViewBinding(final SetOptionTitleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131302570 = view;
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
    SetOptionTitleActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
  }
}
