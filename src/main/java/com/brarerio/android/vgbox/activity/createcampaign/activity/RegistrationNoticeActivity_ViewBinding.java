/*
 * Connects RegistrationNoticeActivity's annotated fields and click handler to its layout, using
 * the window's decor view as the root when only the activity is given. Each required view is
 * looked up and cast into its field, and the save and back views forward clicks to target.onClick
 * through a debouncing listener. The back button is bound for clicks only and has no field. unbind
 * nulls the fields, detaches both listeners, and throws if it has already run.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RegistrationNoticeActivity_ViewBinding implements Unbinder {
  private RegistrationNoticeActivity target;

  /**
   * The save button, kept so unbind can remove its click listener.
   */
  private View view2131302570;

  /**
   * The back button, kept only for listener cleanup because the activity has no field for it.
   */
  private View view2131297246;

  @UiThread
  public RegistrationNoticeActivity_ViewBinding(RegistrationNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationNoticeActivity_ViewBinding(final RegistrationNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlModuleTitle = Utils.findRequiredViewAsType(source, R.id.rl_module_title, "field 'mLlModuleTitle'", RelativeLayout.class);
    target.mEtMultiInputTitle = Utils.findRequiredViewAsType(source, R.id.et_mutiple_input_title, "field 'mEtMultiInputTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'recyclerView'", RecyclerView.class);
    // The message names only the method, since this view feeds no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first turns a repeated unbind into an IllegalStateException.
    RegistrationNoticeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTvSave = null;
    target.mLlModuleTitle = null;
    target.mEtMultiInputTitle = null;
    target.recyclerView = null;

    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
