/*
 * Binds a ViewHolder to one course card view. The constructor looks up six child views by resource
 * id, checks that each has the expected widget type, and stores them in the holder's fields. A
 * missing or wrongly typed view fails at construction rather than on first use. unbind() clears
 * all six fields and the held target, and it may be called only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error that is thrown when the id is absent
    // from source.
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mTvChargeStandard = Utils.findRequiredViewAsType(source, R.id.tv_charge_standard, "field 'mTvChargeStandard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind() call throws instead of nulling the fields again.
    this.target = null;

    target.mRlParent = null;
    target.mTvCourseType = null;
    target.mIvExampleLabel = null;
    target.mTvCourseName = null;
    target.mTvChargePattern = null;
    target.mTvChargeStandard = null;
  }
}
