/*
 * Wires SetTimeAddressActivity's bound fields, its save and back click handlers, and its blueColor
 * resource when constructed, and undoes that wiring in unbind. ButterKnife.bind(this) in the
 * activity creates this object and returns it as the Unbinder that onDestroy later calls. Lookups
 * happen in one pass and throw if a required id is missing.
 */
package com.brarerio.android.vgbox.presentation.campaign;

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

public class SetTimeAddressActivity_ViewBinding implements Unbinder {
  private SetTimeAddressActivity target;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View mSaveView;
  private View mBackView;

  @UiThread
  public SetTimeAddressActivity_ViewBinding(SetTimeAddressActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTimeAddressActivity_ViewBinding(final SetTimeAddressActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // The save view is both a typed field and a click source, so it is found once and cast.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Save and back both route to onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mEtModuleTitle = Utils.findRequiredViewAsType(source, R.id.et_module_title, "field 'mEtModuleTitle'", EditText.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'mEtTime'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
    target.mTvAddressCount = Utils.findRequiredViewAsType(source, R.id.tv_address_count, "field 'mTvAddressCount'", TextView.class);
    // Only a click binding: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // Fills the activity's @BindColor field with the resolved ARGB value, which initView then
    // applies to the save text.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTimeAddressActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtModuleTitle = null;
    target.mEtTime = null;
    target.mEtAddress = null;
    target.mTvTimeCount = null;
    target.mTvAddressCount = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous handlers.
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
