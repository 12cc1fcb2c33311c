/*
 * Finds the activity's views inside a source view and assigns them to its fields, connects the
 * save and back buttons to onViewClicked through debouncing click listeners, and loads the blue
 * colour from resources. unbind undoes this by clearing the fields and listeners. It can run only
 * once; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetTimeAddressActivity_ViewBinding implements Unbinder {
  private SetTimeAddressActivity target;

  private View tvSaveView;
  private View imgBackView;

  @UiThread
  public SetTimeAddressActivity_ViewBinding(SetTimeAddressActivity target) {
    // Searches from the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTimeAddressActivity_ViewBinding(final SetTimeAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // The save view is looked up once and used both for the mTvSave field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtModuleTitle = Utils.findRequiredViewAsType(source, R.id.et_module_title, "field 'mEtModuleTitle'", EditText.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'mEtTime'", EditText.class);
    target.mRvAddressInfo = Utils.findRequiredViewAsType(source, R.id.rv_address_info, "field 'mRvAddressInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // The colour is loaded with the source view's context.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTimeAddressActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtModuleTitle = null;
    target.mEtTime = null;
    target.mRvAddressInfo = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
