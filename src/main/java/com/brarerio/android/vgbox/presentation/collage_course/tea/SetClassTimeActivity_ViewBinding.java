/*
 * Connects SetClassTimeActivity's title, save and input views by id, and sends clicks on the save
 * and back views to its onViewClicked; unbind undoes all of it.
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

public class SetClassTimeActivity_ViewBinding implements Unbinder {
  private SetClassTimeActivity target;

  private View tvSaveView;
  private View imgBackView;

  @UiThread public SetClassTimeActivity_ViewBinding(SetClassTimeActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SetClassTimeActivity_ViewBinding(final SetClassTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view id makes the required lookups throw, with the field or method named in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // first one.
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
   * A second call throws. Clearing the fields and listeners drops the links this binding holds
   * between the views and the activity.
   */
  @Override @CallSuper public void unbind() {
    SetClassTimeActivity target = this.target;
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
