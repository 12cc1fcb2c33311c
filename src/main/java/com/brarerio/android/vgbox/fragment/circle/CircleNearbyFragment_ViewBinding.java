/*
 * Assigns the fragment's three bound views by looking each one up by id in the inflated layout,
 * and unbind nulls them again. The target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class CircleNearbyFragment_ViewBinding implements Unbinder {
  private CircleNearbyFragment target;

  @UiThread
  public CircleNearbyFragment_ViewBinding(CircleNearbyFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has another type.
    target.mTvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'mTvHintTop'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AutoLoadDataListView.class);
    target.mLlNoUser = Utils.findRequiredViewAsType(source, R.id.ll_no_user, "field 'mLlNoUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHintTop = null;
    target.mListView = null;
    target.mLlNoUser = null;
  }
}
