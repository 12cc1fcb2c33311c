/*
 * Binds an OrgCourseAdapter.ViewHolder to its organisation-name text view and its nested
 * RecyclerView, looking each one up by id in the item root. unbind clears both fields and the
 * stored holder, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind, and that null is what the second-call check tests.
   */
  private OrgCourseAdapter.ViewHolder target;

  @UiThread
  public OrgCourseAdapter$ViewHolder_ViewBinding(OrgCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mRecyclerView = null;
  }
}
