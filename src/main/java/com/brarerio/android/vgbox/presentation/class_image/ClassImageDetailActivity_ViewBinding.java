/*
 * Generated-style binder that looks up the activity's three annotated views under a root view and
 * routes clicks on the finish button to onViewClicked. unbind undoes this, and it may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class ClassImageDetailActivity_ViewBinding implements Unbinder {
  private ClassImageDetailActivity target;

  private View view2131297751;

  @UiThread
  public ClassImageDetailActivity_ViewBinding(ClassImageDetailActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassImageDetailActivity_ViewBinding(final ClassImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The finish button is kept in view2131297751 so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageDetailActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.llRefresh = null;

    // Removing the listener drops the button's reference to the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
