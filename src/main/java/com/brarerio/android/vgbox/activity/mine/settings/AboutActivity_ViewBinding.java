/*
 * Wires AboutActivity to its layout. Five required views are found by id and stored in the
 * activity's fields, and the back image also sends its clicks to onViewClicked(View). unbind()
 * clears the fields and that listener, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The back image, kept so that unbind() can remove its listener.
   */
  private View view2131361994;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The id cmwebView differs in case from the field cmWebView. The lookup throws
    // IllegalStateException if the layout lacks this id.
    target.cmWebView = Utils.findRequiredViewAsType(source, R.id.cmwebView, "field 'cmWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared ids title and tv_save are stored in the lower-case fields tvtitle and tvsave.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.tvsave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvsave'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Fails on a repeated call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmWebView = null;
    target.imgback = null;
    target.tvtitle = null;
    target.tvsave = null;
    target.pb = null;

    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
