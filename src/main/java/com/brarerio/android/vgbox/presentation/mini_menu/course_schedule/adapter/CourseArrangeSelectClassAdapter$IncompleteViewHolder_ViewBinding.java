/*
 * Connects a CourseArrangeSelectClassAdapter.IncompleteViewHolder to its row layout through
 * ButterKnife's Unbinder. The constructor finds each required child view by id and stores it in
 * the holder, and unbind clears those references once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeSelectClassAdapter$IncompleteViewHolder_ViewBinding implements Unbinder {
  private CourseArrangeSelectClassAdapter.IncompleteViewHolder target;

  @UiThread
  public CourseArrangeSelectClassAdapter$IncompleteViewHolder_ViewBinding(
      CourseArrangeSelectClassAdapter.IncompleteViewHolder target, View source) {
    this.target = target;

    // The tick image is looked up under the checkbox id, not iv_select, because getLayoutId gives
    // this row type a different layout. Each lookup throws, naming the quoted field, when the id
    // is missing or the view has another class.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectClassAdapter.IncompleteViewHolder target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mFlCk = null;
    target.mTvName = null;
    target.mTvLabel = null;
    target.mFlClose = null;
    target.mVDivider = null;
  }
}
