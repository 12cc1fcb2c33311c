/*
 * Connects OptionEditDialog's annotated fields to views in a layout, routes clicks on the close,
 * left and right buttons to its onViewClicked, and undoes all of this in unbind. Each lookup uses
 * a required-view helper, so a missing id or a wrong view type fails at bind time instead of
 * leaving a null field. The three clickable views are kept in their own fields so unbind can
 * detach their listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course.edit_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OptionEditDialog_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null here marks the bindings as released.
   */
  private OptionEditDialog target;

  private View tvRightView;

  private View ivCloseView;

  private View tvLeftView;

  /**
   * Uses the dialog window's decor view as the search root, so the content view must already be
   * set. OptionEditDialog itself binds against its inflated view before setContentView, which goes
   * through the two-argument constructor.
   */
  @UiThread
  public OptionEditDialog_ViewBinding(OptionEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionEditDialog_ViewBinding(final OptionEditDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'mEtCourseName'", EditText.class);
    target.mEtCourseIntro = Utils.findRequiredViewAsType(source, R.id.et_course_intro, "field 'mEtCourseIntro'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mEtOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'mEtOtherContent'", EditText.class);
    // tv_right is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife debounces each listener, so a second tap in the same frame is ignored and
    // checkSave does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close and tv_left have no field on the dialog; they are found only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    OptionEditDialog target = this.target;
    // A second call to unbind throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtCourseName = null;
    target.mEtCourseIntro = null;
    target.mEtMoney = null;
    target.mEtOtherContent = null;
    target.mTvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
