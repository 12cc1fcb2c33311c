/*
 * Assigns the fragment's four bound views by looking each one up by id in the inflated layout, and
 * clears them again on unbind. The target reference is dropped first, so a second unbind call
 * throws.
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

public class CircleMySchoolFragment_ViewBinding implements Unbinder {
  private CircleMySchoolFragment target;

  @UiThread
  public CircleMySchoolFragment_ViewBinding(CircleMySchoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has a different
    // type.
    target.mTvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'mTvHintTop'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AutoLoadDataListView.class);
    target.mLlNoUser = Utils.findRequiredViewAsType(source, R.id.ll_no_user, "field 'mLlNoUser'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMySchoolFragment target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of a target that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHintTop = null;
    target.mListView = null;
    target.mLlNoUser = null;
    target.mLlBottom = null;
  }
}
