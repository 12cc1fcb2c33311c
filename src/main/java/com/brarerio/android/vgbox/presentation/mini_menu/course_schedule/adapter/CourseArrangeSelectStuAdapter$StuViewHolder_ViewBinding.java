/*
 * Binds the normal student row's eight views onto its holder through ButterKnife's Unbinder
 * contract: the select icon, avatar, name, age, name row, phone, class name and divider. The
 * constructor looks each one up in the row view, and unbind nulls them in the same order.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CourseArrangeSelectStuAdapter$StuViewHolder_ViewBinding implements Unbinder {
  private CourseArrangeSelectStuAdapter.StuViewHolder target;

  @UiThread
  public CourseArrangeSelectStuAdapter$StuViewHolder_ViewBinding(CourseArrangeSelectStuAdapter.StuViewHolder target,
      View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    // mTvPhone comes from the tv_last_login id, so the holder's phone text is drawn into that
    // layout view.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectStuAdapter.StuViewHolder target = this.target;
    // Dropping the target before nulling the fields makes a repeat unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvPhone = null;
    target.mTvClassName = null;
    target.mVDivider = null;
  }
}
