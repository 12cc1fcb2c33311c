/*
 * Binds the holder's six view fields to views in the item layout and reads four colors from the
 * view's context. The constructor must run before unbind. Unbind can run only once: a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class HasPunchInStuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HasPunchInStuAdapter.ViewHolder target;

  @UiThread
  public HasPunchInStuAdapter$ViewHolder_ViewBinding(HasPunchInStuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id, or if
    // the view is not of the given class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mTvConsumeStatus = Utils.findRequiredViewAsType(source, R.id.tv_consume_status, "field 'mTvConsumeStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);

    // The colors are plain ints read once per holder, so unbind leaves them set.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_black_333333);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.colorRed = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.colorLastHour = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasPunchInStuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes any later unbind reach the exception above.
    this.target = null;

    target.mTvName = null;
    target.mTvAttendStatus = null;
    target.mTvLastHour = null;
    target.mTvConsumeStatus = null;
    target.mIvArrow = null;
    target.mTvContent = null;
  }
}
