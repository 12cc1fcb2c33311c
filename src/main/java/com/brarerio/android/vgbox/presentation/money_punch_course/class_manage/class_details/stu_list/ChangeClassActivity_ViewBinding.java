/*
 * Connects ChangeClassActivity's view fields to the views in its layout, routes clicks on three of
 * them to the activity's onClick, and undoes all of this in unbind. The one-argument constructor
 * searches the activity window's decor view; the two-argument one searches the given view. Each
 * required lookup fails if the id is missing or the view has another type. The three clickable
 * views are kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ChangeClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private ChangeClassActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivFinishView;
  private View rlToClassView;
  private View tvBtnSureView;

  @UiThread
  public ChangeClassActivity_ViewBinding(ChangeClassActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeClassActivity_ViewBinding(final ChangeClassActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised if the view is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores clicks on debounced views until its posted reset runs on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener; the activity only reads or sets them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvOutClassHint = Utils.findRequiredViewAsType(source, R.id.tv_out_class_hint, "field 'mTvOutClassHint'", TextView.class);
    target.mTvOutClass = Utils.findRequiredViewAsType(source, R.id.tv_out_class, "field 'mTvOutClass'", TextView.class);
    target.mRlOutClass = Utils.findRequiredViewAsType(source, R.id.rl_out_class, "field 'mRlOutClass'", RelativeLayout.class);
    target.mTvToClassHint = Utils.findRequiredViewAsType(source, R.id.tv_to_class_hint, "field 'mTvToClassHint'", TextView.class);
    target.mTvToClass = Utils.findRequiredViewAsType(source, R.id.tv_to_class, "field 'mTvToClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_class, "field 'mRlToClass' and method 'onClick'");
    target.mRlToClass = Utils.castView(view, R.id.rl_to_class, "field 'mRlToClass'", RelativeLayout.class);
    rlToClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'mTvBtnSure' and method 'onClick'");
    target.mTvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'mTvBtnSure'", TextView.class);
    tvBtnSureView = view;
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
    ChangeClassActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mTvOutClassHint = null;
    target.mTvOutClass = null;
    target.mRlOutClass = null;
    target.mTvToClassHint = null;
    target.mTvToClass = null;
    target.mRlToClass = null;
    target.mTvBtnSure = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlToClassView.setOnClickListener(null);
    rlToClassView = null;
    tvBtnSureView.setOnClickListener(null);
    tvBtnSureView = null;
  }
}
