/*
 * Butter Knife binding that fills the view holder's four text fields with views found by id under
 * a row's root view, and sets them back to null on unbind. The constructor must run before the
 * holder's fields are read. unbind may run only once, because the first call clears the stored
 * target and a second call then throws.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InstructionClassListAdapter$InstructionClassListViewHolder_ViewBinding implements Unbinder {
  private InstructionClassListAdapter.InstructionClassListViewHolder target;

  @UiThread
  public InstructionClassListAdapter$InstructionClassListViewHolder_ViewBinding(InstructionClassListAdapter.InstructionClassListViewHolder target, View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_label, "field 'mTvClassLabel'", TextView.class);
    target.mTvActiveCount = Utils.findRequiredViewAsType(source, R.id.tv_active_count, "field 'mTvActiveCount'", TextView.class);
    target.mTvStu = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'mTvStu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionClassListAdapter.InstructionClassListViewHolder target = this.target;
    // The first unbind sets the target to null, so this check makes a repeated unbind throw
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvClassLabel = null;
    target.mTvActiveCount = null;
    target.mTvStu = null;
  }
}
