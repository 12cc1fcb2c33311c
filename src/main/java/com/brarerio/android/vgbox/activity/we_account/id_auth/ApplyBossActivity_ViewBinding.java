/*
 * Binds the activity's layout views into its fields and sends clicks on six of them to its onClick
 * method, and unbind undoes both. The constructor looks up each required view under a root view,
 * casts it to the field's type and stores it in the target. Clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners. The string passed with each lookup
 * names the field and method for the error raised when a view is missing or of the wrong type.
 * Construction and unbind run on the UI thread, and unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ScrollViewEditText;

public class ApplyBossActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. Unbind sets this to null and uses that null to
   * detect a second call.
   */
  private ApplyBossActivity target;

  /**
   * Each of these six fields holds a clickable view a second time, apart from the activity's
   * field, so unbind can still remove its listener after the activity's fields are nulled.
   */
  private View ivFinishView;

  private View llHoldIdCardView;

  private View llIdCardPositiveView;

  private View llIdCardBackView;

  private View rlBottomView;

  private View tvDownloadModelView;

  @UiThread
  public ApplyBossActivity_ViewBinding(ApplyBossActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBossActivity_ViewBinding(final ApplyBossActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not an ImageView; either one stops binding before the later fields are set.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled on the main thread, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the activity's single onClick, which receives the tapped
        // view and must tell the views apart from it.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'mTvNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hold_id_card, "field 'mLlHoldIdCard' and method 'onClick'");
    target.mLlHoldIdCard = Utils.castView(view, R.id.ll_hold_id_card, "field 'mLlHoldIdCard'", LinearLayout.class);
    llHoldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_positive, "field 'mLlIdCardPositive' and method 'onClick'");
    target.mLlIdCardPositive = Utils.castView(view, R.id.ll_id_card_positive, "field 'mLlIdCardPositive'", LinearLayout.class);
    llIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_back, "field 'mLlIdCardBack' and method 'onClick'");
    target.mLlIdCardBack = Utils.castView(view, R.id.ll_id_card_back, "field 'mLlIdCardBack'", LinearLayout.class);
    llIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    // The rl_bottom view is cast to LinearLayout, not RelativeLayout; castView fails at bind time
    // if the layout declares another type for that id.
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", LinearLayout.class);
    rlBottomView = view;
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
    // The radio group and both buttons are bound but get no listener here, so any selection
    // handling happens in the activity itself.
    target.mRgIdentity = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRgIdentity'", RadioGroup.class);
    target.mRbBoss = Utils.findRequiredViewAsType(source, R.id.rb_boss, "field 'mRbBoss'", RadioButton.class);
    target.mRbPersonInCharge = Utils.findRequiredViewAsType(source, R.id.rb_person_in_charge, "field 'mRbPersonInCharge'", RadioButton.class);
    // Binds the custom ScrollViewEditText type, so the layout must declare that class for
    // et_apply_des or the cast fails.
    target.mEtApplyDes = Utils.findRequiredViewAsType(source, R.id.et_apply_des, "field 'mEtApplyDes'", ScrollViewEditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_model, "field 'mTvDownloadModel' and method 'onClick'");
    target.mTvDownloadModel = Utils.castView(view, R.id.tv_download_model, "field 'mTvDownloadModel'", TextView.class);
    tvDownloadModelView = view;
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
    ApplyBossActivity target = this.target;
    // The first unbind sets target to null, so a second call fails fast here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree.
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
    target.mRgIdentity = null;
    target.mRbBoss = null;
    target.mRbPersonInCharge = null;
    target.mEtApplyDes = null;
    target.mRvImages = null;
    target.mTvDownloadModel = null;

    // The anonymous listeners capture the activity, so removing them from the saved views stops
    // the views from keeping the activity reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llHoldIdCardView.setOnClickListener(null);
    llHoldIdCardView = null;
    llIdCardPositiveView.setOnClickListener(null);
    llIdCardPositiveView = null;
    llIdCardBackView.setOnClickListener(null);
    llIdCardBackView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    tvDownloadModelView.setOnClickListener(null);
    tvDownloadModelView = null;
  }
}
