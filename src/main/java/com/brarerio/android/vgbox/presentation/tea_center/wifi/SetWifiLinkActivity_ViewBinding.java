/*
 * Binds SetWifiLinkActivity's views by id and sends clicks on the back, save and send views to its
 * onClick, with unbind undoing both. The one-argument constructor uses the window's decor view as
 * the search root. Each lookup is required, so a layout lacking any of these ids fails at bind
 * time, and click listeners go through DebouncingOnClickListener, which filters rapid repeat
 * clicks. The three clickable views are kept in fields so unbind can detach their listeners;
 * unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetWifiLinkActivity_ViewBinding implements Unbinder {
  private SetWifiLinkActivity target;

  private View imgBackView;
  private View tvSaveView;
  private View llSendView;

  @UiThread
  public SetWifiLinkActivity_ViewBinding(SetWifiLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWifiLinkActivity_ViewBinding(final SetWifiLinkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvWifiList = Utils.findRequiredViewAsType(source, R.id.rv_wifi_list, "field 'mRvWifiList'", RecyclerView.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    llSendView = view;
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
    SetWifiLinkActivity target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRlTitle = null;
    target.mTvHint = null;
    target.mRvWifiList = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mPb = null;
    target.mRlPb = null;
    target.mLlSend = null;

    // Detaching listeners stops these views from holding references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
  }
}
