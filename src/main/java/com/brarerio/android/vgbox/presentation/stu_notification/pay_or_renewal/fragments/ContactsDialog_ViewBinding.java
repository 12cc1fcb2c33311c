/*
 * Assigns ContactsDialog's annotated view fields from a source view and routes clicks on the
 * teacher block and the bottom button to onViewClicked, then undoes all of it in unbind. The two
 * view fields exist so unbind can detach those listeners. unbind works once; a second call throws.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class ContactsDialog_ViewBinding implements Unbinder {
  private ContactsDialog target;

  private View view2131300056;

  private View view2131300813;

  @UiThread
  public ContactsDialog_ViewBinding(ContactsDialog target) {
    // Searches the dialog window's decor view, so it only finds the views after the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsDialog_ViewBinding(final ContactsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'mTvTeacherPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_info, "method 'onViewClicked'");
        view2131300056 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
        view2131300813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated unbind fails the null check above.
    this.target = null;

    target.mIvHead = null;
    target.mTvTeacherName = null;
    target.mTvTeacherPhone = null;

    view2131300056.setOnClickListener(null);
    view2131300056 = null;
    view2131300813.setOnClickListener(null);
    view2131300813 = null;
  }
}
