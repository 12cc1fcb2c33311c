/*
 * Connects the views of ClassImageH5Activity's layout to its fields and sends clicks on the more
 * and finish icons to its onViewClicked method; unbind undoes all of it. The constructor looks up
 * each required view id under a source view and stores it in the activity. It also keeps the two
 * clickable views in its own fields so their listeners can be removed later. unbind may run only
 * once after binding, because a second call finds target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassImageH5Activity_ViewBinding implements Unbinder {
  private ClassImageH5Activity target;

  private View ivMoreView;

  private View ivFinishView;

  @UiThread
  public ClassImageH5Activity_ViewBinding(ClassImageH5Activity target) {
    // With no source view given, the activity window's decor view is the root, so every id is
    // looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassImageH5Activity_ViewBinding(final ClassImageH5Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One view backs both the ivMore field and a click listener, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener suppresses repeated clicks fired in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectOrg = Utils.findRequiredViewAsType(source, R.id.ll_select_org, "field 'llSelectOrg'", LinearLayout.class);
    target.orgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'orgRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view_40_percent, "field 'view'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // iv_finish has no field in the activity; only its click is wired, and the view is kept here
    // just so that listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    ClassImageH5Activity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.llSelectOrg = null;
    target.orgRecyclerView = null;
    target.view = null;
    target.mWebView = null;
    target.llRefresh = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that refer to target.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
