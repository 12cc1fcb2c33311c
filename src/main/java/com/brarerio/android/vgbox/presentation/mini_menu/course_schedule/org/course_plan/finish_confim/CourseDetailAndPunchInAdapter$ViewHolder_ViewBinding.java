/*
 * Attaches a punch-in row holder to its item view. The constructor looks up each view field on the
 * source view by id and resolves three colour values from that view's context. unbind() then
 * releases the view fields. The target reference doubles as a bound flag, so calling unbind() a
 * second time throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class CourseDetailAndPunchInAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind(), and a null value means the
   * bindings are already cleared.
   */
  private CourseDetailAndPunchInAdapter.ViewHolder target;

  @UiThread
  public CourseDetailAndPunchInAdapter$ViewHolder_ViewBinding(CourseDetailAndPunchInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated item layout or the view is not the
    // given type; the quoted text names the field in that error. The three rb_ views are read as
    // plain TextView, matching the declared field types.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlPkgName = Utils.findRequiredViewAsType(source, R.id.ll_pkg_name, "field 'mLlPkgName'", LinearLayout.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mTvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'mTvOutOfDate'", TextView.class);
    target.mTvConsumeStatus = Utils.findRequiredViewAsType(source, R.id.tv_consume_status, "field 'mTvConsumeStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", LinearLayout.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", TextView.class);
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", TextView.class);
    target.mRbAbsent = Utils.findRequiredViewAsType(source, R.id.rb_absent, "field 'mRbAbsent'", TextView.class);
    target.mRgAttendStatus = Utils.findRequiredViewAsType(source, R.id.rg_attend_status, "field 'mRgAttendStatus'", RadioGroup.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);

    // The colours are resolved once per holder from the item view's context rather than on every
    // refresh.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.colorRed = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated call
    // fails fast instead of releasing twice.
    CourseDetailAndPunchInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the three colour ints are primitives and hold nothing to
    // free.
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvNum = null;
    target.mLlPkgName = null;
    target.mTvLastHour = null;
    target.mTvOutOfDate = null;
    target.mTvConsumeStatus = null;
    target.mIvArrow = null;
    target.mRlMain = null;
    target.mRbAttend = null;
    target.mRbLeave = null;
    target.mRbAbsent = null;
    target.mRgAttendStatus = null;
    target.mTvContent = null;
  }
}
