/*
 * Binds the single text view of a CategoryFatAdapter row to the holder's mTvLeft field when the
 * holder is created, and clears it again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CategoryFatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryFatAdapter.ViewHolder target;

  @UiThread
  public CategoryFatAdapter$ViewHolder_ViewBinding(CategoryFatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFatAdapter.ViewHolder target = this.target;
    // target also serves as the released flag: once it is nulled, a second unbind throws instead
    // of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
  }
}
