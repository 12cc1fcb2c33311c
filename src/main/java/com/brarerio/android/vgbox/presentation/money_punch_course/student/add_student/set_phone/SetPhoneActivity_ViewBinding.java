/*
 * Binds the views of SetPhoneActivity's layout to the activity's fields and routes their clicks to
 * one handler. The constructor looks up each view by resource id and assigns it to the matching
 * field. Ten clickable views get a listener that calls target.onViewClicked with the clicked view.
 * unbind must run once, after binding. It clears the activity's fields and then detaches and drops
 * every stored listener view.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone;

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

public class SetPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats a null value as already unbound.
   */
  private SetPhoneActivity target;

  /**
   * Each of these ten fields holds a view that has a click listener, so unbind can detach it
   * later. The left top-bar button and the contact-book icon appear only here, with no activity
   * field.
   */
  private View btnTopBarRightView;
  private View tvIdentityView;
  private View tvTag1View;
  private View tvTag2View;
  private View tvTag3View;
  private View tvTag4View;
  private View tvTag5View;
  private View tvTag6View;
  private View btnTopBarLeftView;
  private View ivContactBookView;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same view can be cast into a field, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // Looks up the view and casts it as separate steps because this one view serves both a field
    // and a click binding.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap sends only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here passes the clicked view to the same onViewClicked, which must tell
        // the views apart, for example by id.
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity' and method 'onViewClicked'");
    target.mTvIdentity = Utils.castView(view, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Arrow image is bound as a field only and gets no listener.
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_1, "field 'mTvTag1' and method 'onViewClicked'");
    target.mTvTag1 = Utils.castView(view, R.id.tv_tag_1, "field 'mTvTag1'", TextView.class);
    tvTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_2, "field 'mTvTag2' and method 'onViewClicked'");
    target.mTvTag2 = Utils.castView(view, R.id.tv_tag_2, "field 'mTvTag2'", TextView.class);
    tvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_3, "field 'mTvTag3' and method 'onViewClicked'");
    target.mTvTag3 = Utils.castView(view, R.id.tv_tag_3, "field 'mTvTag3'", TextView.class);
    tvTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_4, "field 'mTvTag4' and method 'onViewClicked'");
    target.mTvTag4 = Utils.castView(view, R.id.tv_tag_4, "field 'mTvTag4'", TextView.class);
    tvTag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_5, "field 'mTvTag5' and method 'onViewClicked'");
    target.mTvTag5 = Utils.castView(view, R.id.tv_tag_5, "field 'mTvTag5'", TextView.class);
    tvTag5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_6, "field 'mTvTag6' and method 'onViewClicked'");
    target.mTvTag6 = Utils.castView(view, R.id.tv_tag_6, "field 'mTvTag6'", TextView.class);
    tvTag6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to ivPhoto the views are plain field bindings with no click handling, so unbind
    // only nulls them.
    target.mEtRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'mEtRole'", EditText.class);
    target.mLlIndenty = Utils.findRequiredViewAsType(source, R.id.ll_indenty, "field 'mLlIndenty'", LinearLayout.class);
    // viewDivider stays a plain View, so no type check or cast is done.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // Bound for its click only; the description names just the method, because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Contact-book icon is also click-only and is reachable afterwards only through
    // ivContactBookView.
    view = Utils.findRequiredView(source, R.id.iv_contact_book, "method 'onViewClicked'");
    ivContactBookView = view;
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
    SetPhoneActivity target = this.target;
    // A second unbind call throws instead of failing later on the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references to the old view
    // tree.
    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mEtPhone = null;
    target.mTvIdentity = null;
    target.mIvArrow = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.mTvTag4 = null;
    target.mTvTag5 = null;
    target.mTvTag6 = null;
    target.mEtRole = null;
    target.mLlIndenty = null;
    target.viewDivider = null;
    target.rlPhoto = null;
    target.ivPhoto = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. The listener fields are then nulled as well.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    tvTag1View.setOnClickListener(null);
    tvTag1View = null;
    tvTag2View.setOnClickListener(null);
    tvTag2View = null;
    tvTag3View.setOnClickListener(null);
    tvTag3View = null;
    tvTag4View.setOnClickListener(null);
    tvTag4View = null;
    tvTag5View.setOnClickListener(null);
    tvTag5View = null;
    tvTag6View.setOnClickListener(null);
    tvTag6View = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    ivContactBookView.setOnClickListener(null);
    ivContactBookView = null;
  }
}
