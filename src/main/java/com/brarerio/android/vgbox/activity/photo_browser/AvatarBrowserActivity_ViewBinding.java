/*
 * Connects the avatar browser's layout to its fields and click handler. Starting from a root view,
 * it looks up the PhotoView and the two text buttons and stores them in the activity. It sends
 * clicks on modify, replace and back to onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners again, and it can only succeed once.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

import uk.co.senab.photoview.PhotoView;

public class AvatarBrowserActivity_ViewBinding implements Unbinder {
  private AvatarBrowserActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View viewModify;

  private View viewReplace;

  private View viewBack;

  @UiThread
  public AvatarBrowserActivity_ViewBinding(AvatarBrowserActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarBrowserActivity_ViewBinding(AvatarBrowserActivity target, View source) {
    this.target = target;

    // The description strings are used in the error raised when a required view is not found or
    // has the wrong type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.pv_avatar_browser, "field 'photoView'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_avatar_browser_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_avatar_browser_modify, "field 'tvModify'", TextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatar_browser_replace, "field 'tvReplace' and method 'onViewClicked'");
    target.tvReplace = Utils.castView(view, R.id.tv_avatar_browser_replace, "field 'tvReplace'", TextView.class);
    viewReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_avatar_browser_back, "method 'onViewClicked'");
    viewBack = view;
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
    AvatarBrowserActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.tvModify = null;
    target.tvReplace = null;

    viewModify.setOnClickListener(null);
    viewModify = null;
    viewReplace.setOnClickListener(null);
    viewReplace = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
