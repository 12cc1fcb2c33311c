/*
 * Assigns InstructionsH5Activity's annotated fields to views found under a root view. It routes
 * clicks on the class-list text and the back image to onViewClicked, and keeps both views so their
 * listeners can be cleared. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls each bound field and both click listeners, and may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.ObservableWebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.SharingControlView;

public class InstructionsH5Activity_ViewBinding implements Unbinder {
  private InstructionsH5Activity target;

  private View view2131300969;

  private View view2131297246;

  @UiThread
  public InstructionsH5Activity_ViewBinding(InstructionsH5Activity target) {
    // Needs setContentView to have run already, so the views exist under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsH5Activity_ViewBinding(final InstructionsH5Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ObservableWebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_list, "field 'mTvClassList' and method 'onViewClicked'");
    target.mTvClassList = Utils.castView(view, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
    view2131300969 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLtNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'mLtNetError'", LinearLayout.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsH5Activity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.pb = null;
    target.mTvTitle = null;
    target.mTvClassList = null;
    target.mImgBack = null;
    target.mLtNetError = null;
    target.mShareView = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131300969.setOnClickListener(null);
    view2131300969 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
