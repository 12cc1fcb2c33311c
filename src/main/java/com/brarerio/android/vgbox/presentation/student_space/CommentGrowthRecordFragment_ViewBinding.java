/*
 * Binds the comment growth record fragment's recycler and no-data layout from its root view, then
 * nulls them on unbind.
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

public class CommentGrowthRecordFragment_ViewBinding implements Unbinder {
  private CommentGrowthRecordFragment target;

  @UiThread
  public CommentGrowthRecordFragment_ViewBinding(CommentGrowthRecordFragment target, View source) {
    this.target = target;

    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment_growth_record, "field 'mRvComment'", MyXRecycler.class);
    target.mLlNoDataSample = Utils.findRequiredViewAsType(source, R.id.ll_no_data_sample, "field 'mLlNoDataSample'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGrowthRecordFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here, so each binding instance
    // can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.mLlNoDataSample = null;
  }
}
