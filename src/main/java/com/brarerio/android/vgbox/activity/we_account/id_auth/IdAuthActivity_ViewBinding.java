/*
 * Binds IdAuthActivity's fields to views found by id under a root view and connects five clickable
 * views to its onClick. Each required view is looked up, cast to its field's type and assigned
 * directly, so the activity's fields must stay visible to this package. The clickable views are
 * kept in private fields so that unbind can clear their listeners. unbind nulls the target first,
 * so a second call throws instead of clearing again.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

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

public class IdAuthActivity_ViewBinding implements Unbinder {
  private IdAuthActivity target;
  private View viewIvFinish;
  private View viewLlHoldIdCard;
  private View viewLlIdCardPositive;
  private View viewLlIdCardBack;
  private View viewRlBottom;

  @UiThread
  public IdAuthActivity_ViewBinding(IdAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdAuthActivity_ViewBinding(final IdAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used only in the error raised when
    // the id is missing from the layout or has the wrong view type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener forwards a click to the shared onClick, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler and need no kept reference for unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'mTvNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hold_id_card, "field 'mLlHoldIdCard' and method 'onClick'");
    target.mLlHoldIdCard = Utils.castView(view, R.id.ll_hold_id_card, "field 'mLlHoldIdCard'", LinearLayout.class);
    viewLlHoldIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_positive, "field 'mLlIdCardPositive' and method 'onClick'");
    target.mLlIdCardPositive = Utils.castView(view, R.id.ll_id_card_positive, "field 'mLlIdCardPositive'", LinearLayout.class);
    viewLlIdCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_back, "field 'mLlIdCardBack' and method 'onClick'");
    target.mLlIdCardBack = Utils.castView(view, R.id.ll_id_card_back, "field 'mLlIdCardBack'", LinearLayout.class);
    viewLlIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    // The cast type must match the declared field type, which here is LinearLayout.
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", LinearLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHoldIdCard = Utils.findRequiredViewAsType(source, R.id.iv_hold_id_card, "field 'mIvHoldIdCard'", ImageView.class);
    target.mIvIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'mIvIdCardPositive'", ImageView.class);
    target.mIvIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'mEtIdCardNum'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  /**
   * After this call the activity's bound fields are null, so later code that uses them must not
   * run after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mTvNameHint = null;
    target.mLlHoldIdCard = null;
    target.mLlIdCardPositive = null;
    target.mLlIdCardBack = null;
    target.mRlBottom = null;
    target.mIvHoldIdCard = null;
    target.mIvIdCardPositive = null;
    target.mIvIdCardBack = null;
    target.mEtName = null;
    target.mEtIdCardNum = null;
    target.mTvSave = null;

    // Removing the listeners keeps the views from forwarding clicks to a target that has been
    // released.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewLlHoldIdCard.setOnClickListener(null);
    viewLlHoldIdCard = null;
    viewLlIdCardPositive.setOnClickListener(null);
    viewLlIdCardPositive = null;
    viewLlIdCardBack.setOnClickListener(null);
    viewLlIdCardBack = null;
    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
  }
}
