/*
 * Binds a label row's text view and delete icon from the row's root view onto the ViewHolder's
 * fields, failing if either id is missing from the layout, and clears them again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseCategoryLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCategoryLabelAdapter.ViewHolder target;

  @UiThread
  public CourseCategoryLabelAdapter$ViewHolder_ViewBinding(CourseCategoryLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryLabelAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
    target.mIvDelete = null;
  }
}
