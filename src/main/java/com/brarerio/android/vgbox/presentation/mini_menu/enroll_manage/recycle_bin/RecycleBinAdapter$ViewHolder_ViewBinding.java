/*
 * Fills the eight view fields of a RecycleBinAdapter.ViewHolder by looking up each id under the
 * row view source. It fails with an exception if any view is missing or has another type. unbind
 * nulls those fields, and because target is cleared first, a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RecycleBinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleBinAdapter.ViewHolder target;

  @UiThread
  public RecycleBinAdapter$ViewHolder_ViewBinding(RecycleBinAdapter.ViewHolder target, View source) {
    // Stored so unbind can later clear the fields of this same holder.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvGradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_grade_info, "field 'tvGradeInfo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleBinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.tvContactWay = null;
    target.tvGradeInfo = null;
    target.tvContent = null;
  }
}
