/*
 * Butter Knife binding for the teacher name and phone activity. The constructor finds each
 * required view under a root view, casts it into the activity's fields, and routes clicks on the
 * right button, the left button and the contact-book icon to onViewClicked. unbind reverses this
 * by clearing the fields and click listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetTeaNameAndPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SetTeaNameAndPhoneActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnTopBarRightView;
  private View ivContactBookView;
  private View btnTopBarLeftView;

  @UiThread
  public SetTeaNameAndPhoneActivity_ViewBinding(SetTeaNameAndPhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTeaNameAndPhoneActivity_ViewBinding(final SetTeaNameAndPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRepeatTopHint = Utils.findRequiredViewAsType(source, R.id.ll_same_name_hint, "field 'mLlRepeatTopHint'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvPointRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_point_remark_name, "field 'mTvPointRemarkName'", TextView.class);
    target.mEtRemarkName = Utils.findRequiredViewAsType(source, R.id.et_remark_name, "field 'mEtRemarkName'", EditText.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_book, "field 'mIvContactBook' and method 'onViewClicked'");
    target.mIvContactBook = Utils.castView(view, R.id.iv_contact_book, "field 'mIvContactBook'", ImageView.class);
    ivContactBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    // The left button has no field; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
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
    SetTeaNameAndPhoneActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mLlRepeatTopHint = null;
    target.mEtName = null;
    target.mTvPointRemarkName = null;
    target.mEtRemarkName = null;
    target.mLlName = null;
    target.mEtPhone = null;
    target.mIvContactBook = null;
    target.mRlPhone = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click classes.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    ivContactBookView.setOnClickListener(null);
    ivContactBookView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
