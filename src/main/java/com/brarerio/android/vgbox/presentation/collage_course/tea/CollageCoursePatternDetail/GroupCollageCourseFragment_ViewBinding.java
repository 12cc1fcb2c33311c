/*
 * Attaches three views from a fragment's root view to that fragment's fields, and detaches them
 * again. The constructor looks up each view by id and casts it to the field's type, and it fails
 * if any view is absent. unbind clears the stored target and all three fields. A second call to
 * unbind throws IllegalStateException because the target is already null.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class GroupCollageCourseFragment_ViewBinding implements Unbinder {
  private GroupCollageCourseFragment target;

  @UiThread
  public GroupCollageCourseFragment_ViewBinding(GroupCollageCourseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvCourseStatus = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'mRvCourseStatus'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCollageCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvCourseStatus = null;
    target.mTvEmpty = null;
  }
}
