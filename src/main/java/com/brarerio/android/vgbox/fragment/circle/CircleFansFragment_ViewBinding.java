/*
 * Binds CircleFansFragment's three annotated view fields by id and clears them again. The
 * constructor looks up each view in source and assigns it to the target, throwing if a view is
 * missing or has the wrong type. unbind nulls those fields and the stored target, so a second
 * unbind throws IllegalStateException.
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

public class CircleFansFragment_ViewBinding implements Unbinder {
  private CircleFansFragment target;

  @UiThread
  public CircleFansFragment_ViewBinding(CircleFansFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the view is absent.
    target.mTvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'mTvHintTop'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AutoLoadDataListView.class);
    target.mLlNoUser = Utils.findRequiredViewAsType(source, R.id.ll_no_user, "field 'mLlNoUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the state check above reject any repeated call.
    this.target = null;

    target.mTvHintTop = null;
    target.mListView = null;
    target.mLlNoUser = null;
  }
}
