/*
 * Finds each view of a punch-in list row inside the given item view, checks it against the
 * declared widget type and stores it in the matching holder field. It then reads three colors from
 * the item view's context into the holder's color fields. The constructor has to run before the
 * holder's refresh touches any of these fields. unbind detaches the holder and nulls every view
 * field, and a second call throws because the target reference is already gone.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule;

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

public class NoSchedulePunchInAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NoSchedulePunchInAdapter.ViewHolder target;

  @UiThread
  public NoSchedulePunchInAdapter$ViewHolder_ViewBinding(NoSchedulePunchInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlPkgName = Utils.findRequiredViewAsType(source, R.id.ll_pkg_name, "field 'mLlPkgName'", LinearLayout.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mTvConsumeStatus = Utils.findRequiredViewAsType(source, R.id.tv_consume_status, "field 'mTvConsumeStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", LinearLayout.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", TextView.class);
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", TextView.class);
    target.mRbAbsent = Utils.findRequiredViewAsType(source, R.id.rb_absent, "field 'mRbAbsent'", TextView.class);
    target.mRgAttendStatus = Utils.findRequiredViewAsType(source, R.id.rg_attend_status, "field 'mRgAttendStatus'", RadioGroup.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    // The colors are resolved once per holder from the item view's context, not on every bind.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.colorRed = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSchedulePunchInAdapter.ViewHolder target = this.target;
    // Guards against a double unbind; the reference is cleared before the fields so a later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; colorGrey, colorBlue and colorRed are plain ints and keep
    // their values.
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvNum = null;
    target.mLlPkgName = null;
    target.mTvLastHour = null;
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
