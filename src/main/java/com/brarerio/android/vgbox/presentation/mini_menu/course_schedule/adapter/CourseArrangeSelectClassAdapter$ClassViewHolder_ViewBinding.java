/*
 * Connects a CourseArrangeSelectClassAdapter.ClassViewHolder to its row layout through
 * ButterKnife's Unbinder contract. The constructor looks up each required child view of the row by
 * id and stores it in the holder's fields. It then resolves two colour resources from the row's
 * context. unbind later drops the view references and can succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeSelectClassAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private CourseArrangeSelectClassAdapter.ClassViewHolder target;

  @UiThread
  public CourseArrangeSelectClassAdapter$ClassViewHolder_ViewBinding(
      CourseArrangeSelectClassAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the row
    // or the view has another class. A layout edit that removes one of these ids therefore fails
    // when the holder is created, not on first use.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLlClassInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_info, "field 'mLlClassInfo'", LinearLayout.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

    Context context = source.getContext();
    // Colours are resolved once per holder as plain ints, so refresh can apply them without
    // further resource lookups.
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlack = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectClassAdapter.ClassViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the two colour ints stay, since they hold no view.
    target.mIvSelect = null;
    target.mTvClassName = null;
    target.mTvLabel = null;
    target.mLlClassInfo = null;
    target.mTvStuNum = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
