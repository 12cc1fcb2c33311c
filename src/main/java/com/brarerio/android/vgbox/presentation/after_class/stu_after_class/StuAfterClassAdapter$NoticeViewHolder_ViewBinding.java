/*
 * Wires the views of a notice row into the fields of StuAfterClassAdapter.NoticeViewHolder and
 * clears them again. The constructor looks up each id in the row view, casting to TextView or
 * LinearLayout where asked. unbind() drops its own target reference and then nulls the same seven
 * fields.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuAfterClassAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null here makes any repeat unbind()
   * throw.
   */
  private StuAfterClassAdapter.NoticeViewHolder target;

  @UiThread
  public StuAfterClassAdapter$NoticeViewHolder_ViewBinding(
      StuAfterClassAdapter.NoticeViewHolder target, View source) {
    this.target = target;

    // A missing id stops binding with an error naming the quoted field. The red point needs no
    // cast, so it is looked up as a plain View.
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAfterClassAdapter.NoticeViewHolder target = this.target;
    // Guards against a second unbind(), because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the holder keeps no reference to this
    // row's views.
    target.mViewRedPoint = null;
    target.mTvTitle = null;
    target.mLlHeadPortrait = null;
    target.mTvContent = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvOrgName = null;
  }
}
