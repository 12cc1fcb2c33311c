/*
 * Connects OrgMainPageActivity's fields to views in its layout and routes clicks on seven views to
 * the activity's single onClick handler. The constructor looks up each view by id, checks its
 * type, stores it in the activity, and keeps a private reference to each clickable view so unbind
 * can later detach its listener. unbind reverses all of this exactly once: it nulls every activity
 * field, removes each click listener and drops the kept references. Both steps belong on the UI
 * thread, binding after the layout is set and unbinding when the activity's views go away.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ChristmasView;

public class OrgMainPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared so a
   * second unbind fails.
   */
  private OrgMainPageActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove the listener; imgBackView
   * has no matching activity field.
   */
  private View tvShareView;
  private View rlDianzanView;
  private View rlPinglunView;
  private View tvCallView;
  private View rlEditView;
  private View llPasserbyView;
  private View imgBackView;

  @UiThread
  public OrgMainPageActivity_ViewBinding(OrgMainPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgMainPageActivity_ViewBinding(final OrgMainPageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, naming the field in the message; binding stops at the first such
    // failure, leaving earlier fields assigned.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Clickable views are found once, cast into the field, remembered for unbind, then given a
    // listener; the description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    tvShareView = view;
    // The debouncing listener drops rapid repeat clicks; every clickable view here calls the same
    // target.onClick, so the activity must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.christmasView = Utils.findRequiredViewAsType(source, R.id.christ_dianzan, "field 'christmasView'", ChristmasView.class);
    target.imgDianZan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianZan'", ImageView.class);
    target.tvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tvZanSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dianzan, "field 'rlDianzan' and method 'onClick'");
    target.rlDianzan = Utils.castView(view, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
    rlDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvPinglunSum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_sum, "field 'tvPinglunSum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun' and method 'onClick'");
    target.rlPinglun = Utils.castView(view, R.id.rl_pinglun, "field 'rlPinglun'", RelativeLayout.class);
    rlPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.mFlBtn = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'mFlBtn'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onClick'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditOrg = Utils.findRequiredViewAsType(source, R.id.tv_edit_org, "field 'tvEditOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_passerby, "field 'mLlPasserby' and method 'onClick'");
    target.mLlPasserby = Utils.castView(view, R.id.ll_passerby, "field 'mLlPasserby'", LinearLayout.class);
    llPasserbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPriseAndComment = Utils.findRequiredViewAsType(source, R.id.icl_prise, "field 'llPriseAndComment'", LinearLayout.class);
    target.mTvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'mTvNewCommentCount'", TextView.class);
    // mTvCommentCount is looked up as a FrameLayout, so the layout's tv_comment_count view must be
    // a FrameLayout or subclass for the cast to pass.
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", FrameLayout.class);
    target.mRlOrgDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_org_detail_bottom, "field 'mRlOrgDetailBottom'", LinearLayout.class);
    // The back image is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    OrgMainPageActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity hits null.
    target.webview = null;
    target.tvShare = null;
    target.pb = null;
    target.christmasView = null;
    target.imgDianZan = null;
    target.tvZanSum = null;
    target.rlDianzan = null;
    target.imgPinglun = null;
    target.tvPinglunSum = null;
    target.llComment = null;
    target.rlPinglun = null;
    target.tvCall = null;
    target.llRefresh = null;
    target.mFlBtn = null;
    target.mRlEdit = null;
    target.tvEditOrg = null;
    target.mLlPasserby = null;
    target.llPriseAndComment = null;
    target.mTvNewCommentCount = null;
    target.mTvCommentCount = null;
    target.mRlOrgDetailBottom = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlDianzanView.setOnClickListener(null);
    rlDianzanView = null;
    rlPinglunView.setOnClickListener(null);
    rlPinglunView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    llPasserbyView.setOnClickListener(null);
    llPasserbyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
