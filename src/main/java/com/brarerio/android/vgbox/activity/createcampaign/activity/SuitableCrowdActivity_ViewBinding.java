/*
 * Connects the suitable-crowd activity's fields to its layout. Seven views are found by id under a
 * root, and the back and save views also get click listeners that call the activity's onClick.
 * unbind reverses this once by nulling the fields and the listeners; a second call throws.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SuitableCrowdActivity_ViewBinding implements Unbinder {
  private SuitableCrowdActivity target;

  /**
   * Retained so unbind can clear this view's click listener directly.
   */
  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public SuitableCrowdActivity_ViewBinding(SuitableCrowdActivity target) {
    // The root is the decor view, so rv_suitable_crowd and the other ids must be in the content
    // layout set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuitableCrowdActivity_ViewBinding(final SuitableCrowdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes these lookups throw at bind time, with the quoted field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The listener ignores clicks until the main thread has handled the current one, then forwards
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'", TextView.class);
    // The typed lookup casts to RelativeLayout and throws if the view at rl_module_title is of
    // another type.
    target.mLlModuleTitle = Utils.findRequiredViewAsType(source, R.id.rl_module_title, "field 'mLlModuleTitle'", RelativeLayout.class);
    target.mEtMutipleInputTitle = Utils.findRequiredViewAsType(source, R.id.et_mutiple_input_title, "field 'mEtMutipleInputTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuitableCrowdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvTitleTip = null;
    target.mLlModuleTitle = null;
    target.mEtMutipleInputTitle = null;
    target.recyclerView = null;

    // Only these two views received listeners, so only they need detaching.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
