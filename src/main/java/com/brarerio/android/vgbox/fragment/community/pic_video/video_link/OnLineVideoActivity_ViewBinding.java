/*
 * Connects OnLineVideoActivity's view fields to views found by id under a root view, routes clicks
 * on the insert row to onViewClicked, and reads three colour resources into the activity. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * layout is set. Each required lookup throws if its id is missing or has the wrong type. unbind
 * clears the bound views and the click listener, and may run only once.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.video_link;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBarMap;
import com.brarerio.android.vgbox.widget.X5WebView;

public class OnLineVideoActivity_ViewBinding implements Unbinder {
  private OnLineVideoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View llInsertClickView;

  @UiThread
  public OnLineVideoActivity_ViewBinding(OnLineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineVideoActivity_ViewBinding(final OnLineVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.video_link, "field 'videoLink'", TextView.class);
    // One lookup serves both the llInsert field and the click binding, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_insert, "field 'llInsert' and method 'onViewClicked'");
    target.llInsert = Utils.castView(view, R.id.ll_insert, "field 'llInsert'", LinearLayout.class);
    llInsertClickView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBarMap.class);
    target.imgLinkSelected = Utils.findRequiredViewAsType(source, R.id.img_link_selected, "field 'imgLinkSelected'", ImageView.class);

    // Colours are resolved through the root view's context. unbind does not reset these three int
    // fields.
    Context context = source.getContext();
    target.insertBtnGrayColor = ContextCompat.getColor(context, R.color.color_105);
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.btnGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineVideoActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLink = null;
    target.llInsert = null;
    target.tvNotice = null;
    target.recycler = null;
    target.webView = null;
    target.top = null;
    target.imgLinkSelected = null;

    // Removing the anonymous listener drops its reference to the activity.
    llInsertClickView.setOnClickListener(null);
    llInsertClickView = null;
  }
}
