/*
 * Binds the views of an activity's layout to its fields and routes clicks on three of them to the
 * activity's onClick method. Each lookup either returns a view of the stated class or fails with
 * the quoted field description, so a layout missing one of these ids stops the binding. The three
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBarMap;

public class ExternalLinksActivity_ViewBinding implements Unbinder {
  private ExternalLinksActivity target;

  /**
   * Keeps the rl_draft view so unbind can remove its click listener even after the activity's
   * rlDraft field is cleared.
   */
  private View view2131299628;

  /**
   * Keeps the rl_review view for the same listener cleanup in unbind.
   */
  private View view2131299899;

  /**
   * Keeps the tv_next view for the same listener cleanup in unbind.
   */
  private View view2131301969;

  @UiThread
  public ExternalLinksActivity_ViewBinding(ExternalLinksActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalLinksActivity_ViewBinding(final ExternalLinksActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvNoLink = Utils.findRequiredViewAsType(source, R.id.tv_no_link, "field 'tvNoLink'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_draft, "field 'rlDraft' and method 'onClick'");
    target.rlDraft = Utils.castView(view, R.id.rl_draft, "field 'rlDraft'", RelativeLayout.class);
    view2131299628 = view;
    // The debouncing listener ignores further clicks on bound views until the main thread runs its
    // posted reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
    target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    view2131299899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131301969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarMap.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalLinksActivity target = this.target;
    // A second unbind hits this check because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvLink = null;
    target.tvNoLink = null;
    target.webView = null;
    target.layoutBottom = null;
    target.rlDraft = null;
    target.rlReview = null;
    target.tvNext = null;
    target.topBar = null;

    // The listeners are cleared through the views kept here, not through the activity's fields,
    // which were nulled above.
    view2131299628.setOnClickListener(null);
    view2131299628 = null;
    view2131299899.setOnClickListener(null);
    view2131299899 = null;
    view2131301969.setOnClickListener(null);
    view2131301969 = null;
  }
}
