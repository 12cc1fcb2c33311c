/*
 * Connects the activity's bound fields to views found under a root view, sends clicks on the
 * finish button to target.onClick, and undoes all of this in unbind. The one-argument constructor
 * uses the window's decor view as that root. Each lookup is required: a missing id or a view of
 * the wrong type throws, and the message names the field. unbind clears every field and the click
 * listener, and a second call throws IllegalStateException.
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

public class IntelligentPosterPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private IntelligentPosterPageActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View ivFinishView;

  @UiThread
  public IntelligentPosterPageActivity_ViewBinding(IntelligentPosterPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPosterPageActivity_ViewBinding(final IntelligentPosterPageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps reaches the activity's
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mImgPyq = Utils.findRequiredViewAsType(source, R.id.img_pyq, "field 'mImgPyq'", ImageView.class);
    target.mImgWeixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'mImgWeixin'", ImageView.class);
    target.mImgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'mImgQq'", ImageView.class);
    target.mImgWeibo = Utils.findRequiredViewAsType(source, R.id.img_weibo, "field 'mImgWeibo'", ImageView.class);
    target.mImgQzon = Utils.findRequiredViewAsType(source, R.id.img_qzon, "field 'mImgQzon'", ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", RemoveableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and then clears the field before nulling the views, so a second call fails
    // at the check.
    IntelligentPosterPageActivity target = this.target;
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

    // Removes the listener so the view no longer holds the activity through it.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
