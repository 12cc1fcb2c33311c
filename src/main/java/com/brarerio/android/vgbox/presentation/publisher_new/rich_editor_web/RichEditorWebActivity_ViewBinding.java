/*
 * Connects RichEditorWebActivity's annotated fields and click handler to views found under a root
 * view. The constructor looks up the title, editor and save views, throwing if a required id is
 * missing. Clicks on save and back are routed to onViewClicked through debouncing listeners.
 * unbind reverses this once, clearing the fields and listeners.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.rich_editor_web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RichEditorWebActivity_ViewBinding implements Unbinder {
  private RichEditorWebActivity target;

  private View tvSaveView;
  private View imgBackView;

  @UiThread
  public RichEditorWebActivity_ViewBinding(RichEditorWebActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichEditorWebActivity_ViewBinding(final RichEditorWebActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richEditor'", HtmlRichEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // Drops repeat clicks that arrive before the main thread has handled the first, so one tap
    // issues one getContent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    RichEditorWebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.richEditor = null;
    target.mTvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
