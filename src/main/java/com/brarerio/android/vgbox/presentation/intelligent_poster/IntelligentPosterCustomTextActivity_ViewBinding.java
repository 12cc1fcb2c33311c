/*
 * Binds the back icon, title, save button and input field of the custom-text screen to the
 * activity's fields, and sends clicks on the back icon and save button to its onClick(View).
 * Required lookups throw when an id is missing, so the constructor must run after the content view
 * is set. unbind() clears the four fields, detaches both listeners and throws if called twice.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntelligentPosterCustomTextActivity_ViewBinding implements Unbinder {
  private IntelligentPosterCustomTextActivity target;

  /**
   * Kept apart from the activity's fields so unbind() can still reach these views to remove their
   * listeners.
   */
  private View viewImgBack;

  private View viewTvSave;

  @UiThread
  public IntelligentPosterCustomTextActivity_ViewBinding(IntelligentPosterCustomTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPosterCustomTextActivity_ViewBinding(
      final IntelligentPosterCustomTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Debounced forwarding: rapid repeat taps reach onClick only once, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentPosterCustomTextActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of writing
    // into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mEtInput = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
