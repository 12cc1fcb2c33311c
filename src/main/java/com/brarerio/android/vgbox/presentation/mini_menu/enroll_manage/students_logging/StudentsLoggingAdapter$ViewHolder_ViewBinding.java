/*
 * Connects each view field of a StudentsLoggingAdapter.ViewHolder to its child view in an inflated
 * row, and clears those fields again. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another type. It keeps the
 * holder so that unbind can null the same seven fields afterwards.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentsLoggingAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * The holder being bound. It is null once unbind has run, and that null is what the check in
   * unbind tests.
   */
  private StudentsLoggingAdapter.ViewHolder target;
  
  @UiThread
  public StudentsLoggingAdapter$ViewHolder_ViewBinding(StudentsLoggingAdapter.ViewHolder target, View view)
  {
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(view, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvContactWay = Utils.findRequiredViewAsType(view, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvGradeInfo = Utils.findRequiredViewAsType(view, R.id.tv_grade_info, "field 'tvGradeInfo'", TextView.class);
    target.tvLoggingMethod = Utils.findRequiredViewAsType(view, R.id.tv_logging_method, "field 'tvLoggingMethod'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    StudentsLoggingAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of passing silently.
    this.target = null;
    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvContactWay = null;
    target.tvGradeInfo = null;
    target.tvLoggingMethod = null;
    target.tvTime = null;
  }
}
