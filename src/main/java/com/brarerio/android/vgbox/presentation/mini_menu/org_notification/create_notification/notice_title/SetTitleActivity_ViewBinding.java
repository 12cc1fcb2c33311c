/*
 * Connects SetTitleActivity's bound fields and click handler to its layout, and detaches them
 * again in unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id and sends clicks on tv_save and img_back
 * through a DebouncingOnClickListener to onViewClicked. It also resolves the two colors from
 * resources. Those two clickable views are kept in fields so unbind can remove their listeners;
 * unbind throws IllegalStateException if called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.notice_title;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetTitleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SetTitleActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewSave;

  private View viewBack;

  @UiThread
  public SetTitleActivity_ViewBinding(SetTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTitleActivity_ViewBinding(final SetTitleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save and img_back both reach onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing wrapper is meant to drop a rapid second tap, so a double tap does not run the
    // save branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'editText'", EditText.class);
    // img_back has no activity field, only a click handler, so only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    // Resolved once here; the activity reads blueColor and grayColor each time it toggles the
    // confirm button.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTitleActivity target = this.target;
    // Stops a second unbind from touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.editText = null;

    // Removing the listeners leaves the views with no reference back to the activity through the
    // anonymous classes.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
