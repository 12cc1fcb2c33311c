/*
 * Binds the name text, the add label and the add container of a CategorySubAdapter row to the
 * holder's fields when the holder is created. unbind nulls all three and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CategorySubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorySubAdapter.ViewHolder target;

  @UiThread
  public CategorySubAdapter$ViewHolder_ViewBinding(CategorySubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the ID is absent or the view has a
    // different type.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvAdd = null;
    target.mRlAdd = null;
  }
}
