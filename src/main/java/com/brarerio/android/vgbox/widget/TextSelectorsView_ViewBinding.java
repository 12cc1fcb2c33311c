/*
 * Connects TextSelectorsView to the views in its layout. The constructor looks up seven views by
 * id and stores them in the target's fields. It gives the six buttons click listeners that forward
 * to onViewClicked, keeping each button in a field of its own. unbind reverses this by nulling the
 * target's fields and removing those listeners, and it can run only once.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TextSelectorsView_ViewBinding implements Unbinder {
  private TextSelectorsView target;

  private View view2131300886;

  private View view2131300898;

  private View view2131301577;

  private View view2131303233;

  private View view2131301665;

  private View view2131301039;

  @UiThread
  public TextSelectorsView_ViewBinding(TextSelectorsView target) {
    // Uses the target itself as the view to search, since its layout is attached to it.
    this(target, target);
  }

  @UiThread
  public TextSelectorsView_ViewBinding(final TextSelectorsView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method in the message, if the id is
    // absent. castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_change_bold, "field 'tvChangeBold' and method 'onViewClicked'");
    target.tvChangeBold = Utils.castView(view, R.id.tv_change_bold, "field 'tvChangeBold'", TextView.class);
    view2131300886 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // posted reset has run. Only surviving clicks reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_size, "field 'tvChangeSize' and method 'onViewClicked'");
    target.tvChangeSize = Utils.castView(view, R.id.tv_change_size, "field 'tvChangeSize'", TextView.class);
    view2131300898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyphen_change, "field 'tvHyphenChange' and method 'onViewClicked'");
    target.tvHyphenChange = Utils.castView(view, R.id.tv_hyphen_change, "field 'tvHyphenChange'", TextView.class);
    view2131301577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_underline_change, "field 'tvUnderlineChange' and method 'onViewClicked'");
    target.tvUnderlineChange = Utils.castView(view, R.id.tv_underline_change, "field 'tvUnderlineChange'", TextView.class);
    view2131303233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_italic_change, "field 'tvItalicChange' and method 'onViewClicked'");
    target.tvItalicChange = Utils.castView(view, R.id.tv_italic_change, "field 'tvItalicChange'", TextView.class);
    view2131301665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_change, "field 'tvColorChange' and method 'onViewClicked'");
    target.tvColorChange = Utils.castView(view, R.id.tv_color_change, "field 'tvColorChange'", TextView.class);
    view2131301039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field with no click handler, so no view field is kept for it.
    target.llTextSelector = Utils.findRequiredViewAsType(source, R.id.ll_text_selector, "field 'llTextSelector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSelectorsView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeBold = null;
    target.tvChangeSize = null;
    target.tvHyphenChange = null;
    target.tvUnderlineChange = null;
    target.tvItalicChange = null;
    target.tvColorChange = null;
    target.llTextSelector = null;

    // Clearing the listeners drops the anonymous listeners that hold the target, so the buttons no
    // longer reference it.
    view2131300886.setOnClickListener(null);
    view2131300886 = null;
    view2131300898.setOnClickListener(null);
    view2131300898 = null;
    view2131301577.setOnClickListener(null);
    view2131301577 = null;
    view2131303233.setOnClickListener(null);
    view2131303233 = null;
    view2131301665.setOnClickListener(null);
    view2131301665 = null;
    view2131301039.setOnClickListener(null);
    view2131301039 = null;
  }
}
