/*
 * Looks up the five views of one selected-student grid cell and stores them in the holder's
 * fields: head image, remove icon, remove frame, head frame and name text. unbind sets them back
 * to null. Each lookup fails at once if the item layout lacks that id or the view has the wrong
 * type.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class HasSelectedStuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HasSelectedStuAdapter.ViewHolder target;

  @UiThread
  public HasSelectedStuAdapter$ViewHolder_ViewBinding(HasSelectedStuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The head view must be a RoundImageViewEdge, not just an ImageView, or the typed lookup
    // throws.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    target.mFlRemove = Utils.findRequiredViewAsType(source, R.id.fl_remove, "field 'mFlRemove'", FrameLayout.class);
    target.mFlHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mFlHead'", FrameLayout.class);
    target.mTvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'mTvStname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSelectedStuAdapter.ViewHolder target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvRemove = null;
    target.mFlRemove = null;
    target.mFlHead = null;
    target.mTvStname = null;
  }
}
