/*
 * Looks up the activity's title, save and list views inside a root view, stores them in the
 * activity's fields, and sends clicks on the save and back views to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the activity's fields and both click listeners; a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MessageTemplateActivity_ViewBinding implements Unbinder {
  private MessageTemplateActivity target;

  /**
   * Keeps the tv_save view so unbind can remove its click listener.
   */
  private View view2131302570;

  /**
   * Keeps the img_back view so unbind can remove its click listener.
   */
  private View view2131297246;

  @UiThread
  public MessageTemplateActivity_ViewBinding(MessageTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTemplateActivity_ViewBinding(final MessageTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the mTvSave field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // img_back has only a click binding and no field, so the view is found but never cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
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
    MessageTemplateActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRecyclerView = null;

    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
