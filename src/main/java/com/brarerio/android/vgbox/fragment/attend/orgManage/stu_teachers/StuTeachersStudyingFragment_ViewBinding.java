/*
 * Finds the fragment's recycler view and refresh layout by id in the inflated view and assigns
 * them to its fields. findRequiredViewAsType throws, naming the field, if either view is missing
 * or has another type. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuTeachersStudyingFragment_ViewBinding implements Unbinder {
  private StuTeachersStudyingFragment target;

  @UiThread
  public StuTeachersStudyingFragment_ViewBinding(StuTeachersStudyingFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuTeachersStudyingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlRefresh = null;
  }
}
