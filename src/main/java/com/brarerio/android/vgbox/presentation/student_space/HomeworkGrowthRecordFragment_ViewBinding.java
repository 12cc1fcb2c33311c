/*
 * Binds the homework growth record fragment's recycler and no-data layout from its root view, then
 * clears both fields when unbound.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class HomeworkGrowthRecordFragment_ViewBinding implements Unbinder {
  private HomeworkGrowthRecordFragment target;

  @UiThread
  public HomeworkGrowthRecordFragment_ViewBinding(HomeworkGrowthRecordFragment target,
      View source) {
    this.target = target;

    target.mRvHomeWork = Utils.findRequiredViewAsType(source, R.id.rv_homework_growth_record, "field 'mRvHomeWork'", MyXRecycler.class);
    target.mLlNoDataSample = Utils.findRequiredViewAsType(source, R.id.ll_no_data_sample, "field 'mLlNoDataSample'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkGrowthRecordFragment target = this.target;
    // Nulling target before the fields means a repeated unbind throws here, so each binding
    // instance can release its views only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomeWork = null;
    target.mLlNoDataSample = null;
  }
}
