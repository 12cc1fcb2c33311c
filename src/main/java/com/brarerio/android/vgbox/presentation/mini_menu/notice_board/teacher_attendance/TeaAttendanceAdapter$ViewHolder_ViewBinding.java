/*
 * Fills the four view fields of a TeaAttendanceAdapter.ViewHolder from its row view: avatar, name,
 * job label and the nested RecyclerView. unbind nulls those fields and may be called once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TeaAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaAttendanceAdapter.ViewHolder target;

  @UiThread
  public TeaAttendanceAdapter$ViewHolder_ViewBinding(TeaAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has a
    // different type. A bad layout therefore fails as soon as the holder is created.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaAttendanceAdapter.ViewHolder target = this.target;
    // Calling unbind again after it has succeeded throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvJob = null;
    target.mRecyclerView = null;
  }
}
