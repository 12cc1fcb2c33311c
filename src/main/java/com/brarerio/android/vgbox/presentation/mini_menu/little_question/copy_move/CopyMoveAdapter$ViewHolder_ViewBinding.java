/*
 * Fills the four fields of a CopyMoveAdapter.ViewHolder from its row view and clears them on
 * unbind. Each lookup fails with a message naming the field if the id is missing or the view has
 * another type.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class CopyMoveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CopyMoveAdapter.ViewHolder target;

  @UiThread
  public CopyMoveAdapter$ViewHolder_ViewBinding(CopyMoveAdapter.ViewHolder target, View source) {
    this.target = target;

    // The item layout must hold views with all four ids, or binding the row throws.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyMoveAdapter.ViewHolder target = this.target;
    // Because target is cleared first, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvTeacherName = null;
    target.mTvTotalNum = null;
  }
}
