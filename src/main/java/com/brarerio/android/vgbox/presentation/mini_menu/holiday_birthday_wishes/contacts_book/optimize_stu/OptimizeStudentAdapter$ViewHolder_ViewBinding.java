/*
 * Wires each view field of an OptimizeStudentAdapter.ViewHolder to the matching view in an
 * inflated student row, and clears those fields later. The constructor looks up each id under the
 * source view with a type check and assigns it straight into the holder. unbind undoes this once:
 * it drops the stored holder, so a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OptimizeStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null afterwards marks the bindings as cleared.
   */
  private OptimizeStudentAdapter.ViewHolder target;

  @UiThread
  public OptimizeStudentAdapter$ViewHolder_ViewBinding(OptimizeStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the row layout must contain all seven ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // tvPhone is looked up by the tv_last_login id, the same id its @BindView annotation uses.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizeStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvClassName = null;
    target.tvPhone = null;
    target.tvBirthday = null;
  }
}
