/*
 * Connects SetContactsActivity's title, save and input views by id, and routes clicks on the save
 * and back views to its onViewClicked; unbind reverses it.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetContactsActivity_ViewBinding implements Unbinder {
  private SetContactsActivity target;

  private View tvSaveView;
  private View imgBackView;

  @UiThread public SetContactsActivity_ViewBinding(SetContactsActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SetContactsActivity_ViewBinding(final SetContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout, and the message names the
    // field or method.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Repeat clicks are ignored until the main thread re-enables the listener after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws. Fields and click listeners are cleared so that this binding no longer
   * links the views and the activity.
   */
  @Override @CallSuper public void unbind() {
    SetContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etContent = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
