/*
 * Binds the four views of one class-notice row to its ViewHolder and clears them on unbind. Only
 * the constructor taking an explicit source exists, and the holder passes its item view as that
 * source. Each lookup throws if the id is missing or the view has the wrong type, and a second
 * unbind throws.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassNoticeAdapter.ViewHolder target;

  @UiThread
  public ClassNoticeAdapter$ViewHolder_ViewBinding(ClassNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is only shown or hidden, so it is bound as a plain View with no type check.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassNoticeOrgAndCourseName = Utils.findRequiredViewAsType(source, R.id.tv_class_notice_org_and_course_name, "field 'mTvClassNoticeOrgAndCourseName'", TextView.class);
    target.mllContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mllContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail instead of nulling the fields
    // twice.
    this.target = null;

    target.divider = null;
    target.mTvTime = null;
    target.mTvClassNoticeOrgAndCourseName = null;
    target.mllContent = null;
  }
}
