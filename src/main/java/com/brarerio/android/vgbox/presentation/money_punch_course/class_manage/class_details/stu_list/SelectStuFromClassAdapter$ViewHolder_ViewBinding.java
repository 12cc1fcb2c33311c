/*
 * Looks up the nine views of one student row in the add-from-class list and stores them in the
 * holder's fields. Eight are typed lookups: the check image and its frame, the head, name and age
 * texts, the gender-age container, the balance text and the validity text. The bottom view is
 * fetched as a plain View. unbind nulls every field and throws if it is called again. Each lookup
 * fails at once if the row layout lacks the id or the view has the wrong type.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectStuFromClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectStuFromClassAdapter.ViewHolder target;

  @UiThread
  public SelectStuFromClassAdapter$ViewHolder_ViewBinding(SelectStuFromClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The check mark is an ImageView whose selected state shows checked or unchecked.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    // An untyped lookup, since the holder field is a plain View.
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStuFromClassAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mFlCk = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvLastHour = null;
    target.mTvPeriodValidity = null;
    target.mBottom = null;
  }
}
