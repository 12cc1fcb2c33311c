/*
 * Binds SetNameActivity's six view fields from its layout and routes clicks on both top-bar
 * buttons to onViewClicked through debouncing listeners. The two clicked views are kept so
 * unbind() can detach their listeners; unbind() also clears every bound field and may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View btnTopBarRightView;
  private View btnTopBarLeftView;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // The window's decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The right button is needed both as a field and as a click target, so it is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // DebouncingOnClickListener ignores clicks that follow a previous one too closely, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRepeatTopHint = Utils.findRequiredViewAsType(source, R.id.ll_repeat_top_hint, "field 'mLlRepeatTopHint'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvPointRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_point_remark_name, "field 'mTvPointRemarkName'", TextView.class);
    target.mEtRemarkName = Utils.findRequiredViewAsType(source, R.id.et_remark_name, "field 'mEtRemarkName'", EditText.class);
    // The left button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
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
    SetNameActivity target = this.target;
    // Clearing target right after this check makes a second unbind() fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mLlRepeatTopHint = null;
    target.mEtName = null;
    target.mTvPointRemarkName = null;
    target.mEtRemarkName = null;

    // Removing the listeners drops their references to the activity.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
