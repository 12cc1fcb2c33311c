/*
 * Binds the four views of the link preview layout to LinksPreviewActivity's fields and sends
 * debounced clicks on the save text to its onClick method. The save view is also kept here, so
 * unbind can remove its listener after nulling the activity's fields. A second call to unbind
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class LinksPreviewActivity_ViewBinding implements Unbinder {
  private LinksPreviewActivity target;

  /**
   * Keeps the tv_save view so unbind can clear its listener after tvSave is nulled.
   */
  private View view2131302570;

  @UiThread
  public LinksPreviewActivity_ViewBinding(LinksPreviewActivity target) {
    // Searches the whole window content, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinksPreviewActivity_ViewBinding(final LinksPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One lookup supplies both the tvSave field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinksPreviewActivity target = this.target;
    // target is null after the first unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.webView = null;

    view2131302570.setOnClickListener(null);
    view2131302570 = null;
  }
}
