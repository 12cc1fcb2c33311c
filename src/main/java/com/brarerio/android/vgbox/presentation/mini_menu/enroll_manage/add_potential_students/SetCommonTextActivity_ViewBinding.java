/*
 * Connects a SetCommonTextActivity to its layout. The constructor looks up the title text and the
 * content field and writes them into the activity's fields. It also finds two more views and
 * routes their clicks to the activity's onViewClicked, passing the tapped view. The binding keeps
 * the target and both clickable views so that unbind can later detach the listeners and clear the
 * fields, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetCommonTextActivity_ViewBinding implements Unbinder {
  private SetCommonTextActivity target;

  private View finishView;

  private View saveView;

  @UiThread
  public SetCommonTextActivity_ViewBinding(SetCommonTextActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCommonTextActivity_ViewBinding(
      final SetCommonTextActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    SetCommonTextActivity target = this.target;
    // The target is nulled before anything is cleared, so a second unbind call fails here instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;

    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
