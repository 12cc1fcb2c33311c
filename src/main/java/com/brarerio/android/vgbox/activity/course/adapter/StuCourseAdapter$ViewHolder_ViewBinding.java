/*
 * Looks up each view of one course list row by resource id and assigns it to the matching field of
 * the row's holder, then clears those fields again on unbind. The constructor fills every field at
 * once from the given root view. The target field doubles as the bound state: it is set in the
 * constructor, and unbind nulls it before touching the holder. Each holder can therefore be
 * unbound only once; a second unbind throws instead of silently doing nothing.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private StuCourseAdapter.ViewHolder target;

  /**
   * Each lookup searches under source for the id and casts the view to the given class, throwing
   * when the id is absent or the view has another type. The quoted string only names the field in
   * that error message, so a layout missing any one of these ids fails here, while the row is
   * being created, rather than later during binding.
   */
  @UiThread
  public StuCourseAdapter$ViewHolder_ViewBinding(StuCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mLlHourLeft = Utils.findRequiredViewAsType(source, R.id.ll_hour_left, "field 'mLlHourLeft'", LinearLayout.class);
    target.mTvLastTip = Utils.findRequiredViewAsType(source, R.id.tv_last_tip, "field 'mTvLastTip'", TextView.class);
    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mIvToggle = Utils.findRequiredViewAsType(source, R.id.iv_toggle, "field 'mIvToggle'", ImageView.class);
    target.mFlToggle = Utils.findRequiredViewAsType(source, R.id.fl_toggle, "field 'mFlToggle'", FrameLayout.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvGiveHour = Utils.findRequiredViewAsType(source, R.id.tv_give_hour, "field 'mTvGiveHour'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_end_time_tip, "field 'mTvEndTimeTip'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mLlHandoff = Utils.findRequiredViewAsType(source, R.id.ll_handoff, "field 'mLlHandoff'", LinearLayout.class);
    target.mTvHandon = Utils.findRequiredViewAsType(source, R.id.tv_handon, "field 'mTvHandon'", TextView.class);
    // marginview is declared as a plain View, so it uses the uncast lookup; any view type under
    // margin_view is accepted.
    target.marginview = Utils.findRequiredView(source, R.id.margin_view, "field 'marginview'");
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlCurrentBalance = Utils.findRequiredViewAsType(source, R.id.ll_current_balance, "field 'mLlCurrentBalance'", LinearLayout.class);
    target.mLlLessonOrTime = Utils.findRequiredViewAsType(source, R.id.ll_lesson_or_time, "field 'mLlLessonOrTime'", LinearLayout.class);
    // The id iv_out_of_date feeds the field mIvOutOfData; the two names differ, so search by both
    // when tracing this image.
    target.mIvOutOfData = Utils.findRequiredViewAsType(source, R.id.iv_out_of_date, "field 'mIvOutOfData'", ImageView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mIvAboutToExpire = Utils.findRequiredViewAsType(source, R.id.iv_about_to_expire, "field 'mIvAboutToExpire'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_class_arrow, "field 'mIvClassArrow'", ImageView.class);
    // Despite its prefix, mLLClasses is cast to RelativeLayout, so ll_classes in the layout must
    // be a RelativeLayout or one of its subclasses.
    target.mLLClasses = Utils.findRequiredViewAsType(source, R.id.ll_classes, "field 'mLLClasses'", RelativeLayout.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mLlEndtime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndtime'", LinearLayout.class);
    target.mLlPayway = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayway'", LinearLayout.class);
    target.mLlAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference on the holder is dropped, in the same order the constructor assigned
    // them, so the holder no longer keeps the row's views reachable through these fields.
    target.mTvCourse = null;
    target.mTvLastHour = null;
    target.mLlHourLeft = null;
    target.mTvLastTip = null;
    target.mTvCurrentBalance = null;
    target.mTvEffectiveTime = null;
    target.mLlHead = null;
    target.mIvToggle = null;
    target.mFlToggle = null;
    target.mTvPayTime = null;
    target.mTvPayMoney = null;
    target.mTvHour = null;
    target.mTvGiveHour = null;
    target.mTvStartTime = null;
    target.mTvEndTimeTip = null;
    target.mTvEndTime = null;
    target.mTvPayMethod = null;
    target.mTvDiscount = null;
    target.mTvBackup = null;
    target.mTvAgent = null;
    target.mLlHandoff = null;
    target.mTvHandon = null;
    target.marginview = null;
    target.mLlDetail = null;
    target.mLlCurrentBalance = null;
    target.mLlLessonOrTime = null;
    target.mIvOutOfData = null;
    target.mTvBuyCourse = null;
    target.mIvAboutToExpire = null;
    target.mTvClassName = null;
    target.mIvClassArrow = null;
    target.mLLClasses = null;
    target.mTvClassNum = null;
    target.mLlStartTime = null;
    target.mLlEndtime = null;
    target.mLlPayway = null;
    target.mLlAgent = null;
    target.mLlDiscount = null;
    target.mLlBackup = null;
  }
}
