/*
 * Binds SingleImageBrowserActivity's PhotoView and connects the back button's clicks to
 * onViewClicked. unbind clears the field and removes the listener. DebouncingOnClickListener
 * ignores further clicks while one is being handled, so quick repeated taps on back produce a
 * single call.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

import uk.co.senab.photoview.PhotoView;

public class SingleImageBrowserActivity_ViewBinding implements Unbinder {
  private SingleImageBrowserActivity target;

  private View backView;

  @UiThread
  public SingleImageBrowserActivity_ViewBinding(SingleImageBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleImageBrowserActivity_ViewBinding(final SingleImageBrowserActivity target,
      View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.pv_single_image_browser, "field 'photoView'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_single_image_browser_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    backView = view;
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
    SingleImageBrowserActivity target = this.target;
    // unbind can succeed only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
