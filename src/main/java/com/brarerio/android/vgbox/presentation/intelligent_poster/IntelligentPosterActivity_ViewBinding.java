/*
 * Binds the views of an IntelligentPosterActivity layout to that activity's fields and sends
 * clicks on eight of them to its single onClick(View) method. Each lookup is required and throws
 * when its id is absent, so the constructor must run after the activity's content view is set.
 * Views that get a listener are also kept in this object's own fields, so unbind() can detach the
 * listeners even after the activity's fields are cleared. unbind() may be called once; it clears
 * the target first, so a second call throws.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;

public class IntelligentPosterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here marks bindings that were already
   * released.
   */
  private IntelligentPosterActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind() can still reach it to
   * remove its listener. There is one such field per view given a click listener.
   */
  private View viewIvFinish;

  private View viewTvEdit;

  private View viewTvDownload;

  private View viewImgPyq;

  private View viewImgWeixin;

  private View viewImgQq;

  private View viewImgWeibo;

  private View viewImgQzon;

  @UiThread
  public IntelligentPosterActivity_ViewBinding(IntelligentPosterActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. Calling this before setContentView would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPosterActivity_ViewBinding(final IntelligentPosterActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message Butter Knife raises when the id
    // is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so a quick
    // double tap reaches onClick once. Every listener here passes on the clicked view, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in one call. They are not kept in this
    // object, because unbind() has no listener to remove from them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pyq, "field 'mImgPyq' and method 'onClick'");
    target.mImgPyq = Utils.castView(view, R.id.img_pyq, "field 'mImgPyq'", ImageView.class);
    viewImgPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin' and method 'onClick'");
    target.mImgWeixin = Utils.castView(view, R.id.img_weixin, "field 'mImgWeixin'", ImageView.class);
    viewImgWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'mImgQq' and method 'onClick'");
    target.mImgQq = Utils.castView(view, R.id.img_qq, "field 'mImgQq'", ImageView.class);
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "field 'mImgWeibo' and method 'onClick'");
    target.mImgWeibo = Utils.castView(view, R.id.img_weibo, "field 'mImgWeibo'", ImageView.class);
    viewImgWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qzon, "field 'mImgQzon' and method 'onClick'");
    target.mImgQzon = Utils.castView(view, R.id.img_qzon, "field 'mImgQzon'", ImageView.class);
    viewImgQzon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // RemoveableLinearLayout is a project widget; the cast fails at bind time if the layout
    // declares a different class under ll_share.
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", RemoveableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentPosterActivity target = this.target;
    // Guards against a second unbind. The local copy lets the method clear this.target before it
    // nulls the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mRlPb = null;
    target.mTvEdit = null;
    target.mTvDownload = null;
    target.mLlMenu = null;
    target.mImgPyq = null;
    target.mImgWeixin = null;
    target.mImgQq = null;
    target.mImgWeibo = null;
    target.mImgQzon = null;
    target.mLlShare = null;

    // Detaching the listeners means the views no longer hold anonymous listeners that capture the
    // activity once it drops its own references.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewImgPyq.setOnClickListener(null);
    viewImgPyq = null;
    viewImgWeixin.setOnClickListener(null);
    viewImgWeixin = null;
    viewImgQq.setOnClickListener(null);
    viewImgQq = null;
    viewImgWeibo.setOnClickListener(null);
    viewImgWeibo = null;
    viewImgQzon.setOnClickListener(null);
    viewImgQzon = null;
  }
}
