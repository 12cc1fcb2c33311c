/*
 * Binds the finish icon, title, WebView and progress overlay of the poster list layout to
 * IntelligentPosterListActivity's fields, and sends debounced clicks on the finish icon to its
 * onClick(View). Each lookup is required and throws when its id is absent, so the constructor must
 * run after setContentView. unbind() nulls the four fields, removes the click listener and throws
 * if called a second time.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class IntelligentPosterListActivity_ViewBinding implements Unbinder {
  private IntelligentPosterListActivity target;

  private View viewIvFinish;

  @UiThread
  public IntelligentPosterListActivity_ViewBinding(IntelligentPosterListActivity target) {
    // Searches from the window's decor view, which covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPosterListActivity_ViewBinding(final IntelligentPosterListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The cast targets the WebView class imported here, so the layout must declare that same class
    // under this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentPosterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mRlPb = null;

    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
