/*
 * Fills GpsPoiViewHolder's tvContent from the row view and resolves color_001 into keyColor once,
 * when the binding is built. unbind clears tvContent but leaves keyColor, and a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GpsPoiViewHolder_ViewBinding implements Unbinder {
  private GpsPoiViewHolder target;

  @UiThread
  public GpsPoiViewHolder_ViewBinding(GpsPoiViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    Context context = source.getContext();
    // Resolves the color through the row view's context, so keyColor holds the resolved int value,
    // not a resource id.
    target.keyColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsPoiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
