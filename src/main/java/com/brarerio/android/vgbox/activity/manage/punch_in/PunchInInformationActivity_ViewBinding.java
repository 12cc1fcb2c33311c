/*
 * Connects PunchInInformationActivity's view fields to the views in a layout, found by resource
 * id, and sends clicks on five of those views to the activity's single onClick method. The
 * constructor looks up every view and stores each one in the activity's fields. It keeps its own
 * reference to each clickable view so that unbind can remove those listeners later. Utils fails
 * the binding if a required id is missing or a view has the wrong type. unbind may be called only
 * once; after it runs, the activity's bound fields are null and this binding no longer holds the
 * activity.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PunchInInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null here is how a second
   * unbind call is detected.
   */
  private PunchInInformationActivity target;

  /**
   * Clickable views are kept here instead of being read back from target, because unbind nulls
   * target's fields before it clears these listeners.
   */
  private View ivFinishView;

  private View tvCourseView;

  private View rlCourseView;

  private View llReduceView;

  private View llIncreaseView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content; this only works after the activity has called setContentView.
   */
  @UiThread
  public PunchInInformationActivity_ViewBinding(PunchInInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills target's fields from views under source. Each required lookup throws if the id is
   * absent. The typed lookups also throw if the view is not of the given class. The string
   * argument names the field, and the method for clickable views, in that error message.
   */
  @UiThread
  public PunchInInformationActivity_ViewBinding(final PunchInInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so target.onClick can tell which view was clicked; all five
        // clickable views share this one handler.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_or_select_course_pkg, "field 'mTvBuyOrSelectCoursePkg' and method 'onClick'");
    target.mTvBuyOrSelectCoursePkg = Utils.castView(view, R.id.tv_buy_or_select_course_pkg, "field 'mTvBuyOrSelectCoursePkg'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_or_select_course_pkg, "field 'mRlBuyOrSelectCoursePkg' and method 'onClick'");
    target.mRlBuyOrSelectCoursePkg = Utils.castView(view, R.id.rl_buy_or_select_course_pkg, "field 'mRlBuyOrSelectCoursePkg'", RelativeLayout.class);
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mLineAttendStatus = Utils.findRequiredView(source, R.id.line_attend_status, "field 'mLineAttendStatus'");
    target.mTvAttendTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_tip, "field 'mTvAttendTip'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    target.mLlDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'mLlDayTime'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'mLlReduce' and method 'onClick'");
    target.mLlReduce = Utils.castView(view, R.id.ll_reduce, "field 'mLlReduce'", LinearLayout.class);
    llReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtClassNum = Utils.findRequiredViewAsType(source, R.id.et_class_num, "field 'mEtClassNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'mLlIncrease' and method 'onClick'");
    target.mLlIncrease = Utils.castView(view, R.id.ll_increase, "field 'mLlIncrease'", LinearLayout.class);
    llIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCkSyncClass = Utils.findRequiredViewAsType(source, R.id.ck_sync_class, "field 'mCkSyncClass'", CheckBox.class);
    target.mLlConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'mLlConsume'", LinearLayout.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mRlSubCourse = Utils.findRequiredViewAsType(source, R.id.rl_sub_course, "field 'mRlSubCourse'", RelativeLayout.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mCkLeaveConsumeTime = Utils.findRequiredViewAsType(source, R.id.ck_leave_consume_time, "field 'mCkLeaveConsumeTime'", CheckBox.class);
    target.mRlLeave = Utils.findRequiredViewAsType(source, R.id.rl_leave, "field 'mRlLeave'", RelativeLayout.class);
    target.mTvNoCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_no_course_hint, "field 'mTvNoCourseHint'", TextView.class);
    // The view with id rb_select must be a RadioGroup in the layout, or the cast fails and binding
    // throws.
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
  }

  /**
   * Throws IllegalStateException on a second call. It clears target first, which is what makes
   * that check work. It then nulls each bound field on the activity and detaches the five click
   * listeners, so the views no longer hold this binding or the activity. Overrides must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PunchInInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvBuyOrSelectCoursePkg = null;
    target.mRlBuyOrSelectCoursePkg = null;
    target.mRbLeave = null;
    target.mRbAttend = null;
    target.mLineAttendStatus = null;
    target.mTvAttendTip = null;
    target.mTvDayTime = null;
    target.mLlDayTime = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mLlReduce = null;
    target.mEtClassNum = null;
    target.mLlIncrease = null;
    target.mCkSyncClass = null;
    target.mLlConsume = null;
    target.mTvTea = null;
    target.mRlSubCourse = null;
    target.mEtBackup = null;
    target.mCkLeaveConsumeTime = null;
    target.mRlLeave = null;
    target.mTvNoCourseHint = null;
    target.mRbSelect = null;

    // Each listener is removed before its reference is dropped; nulling only the field would leave
    // the view holding a listener that still captures target.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    llReduceView.setOnClickListener(null);
    llReduceView = null;
    llIncreaseView.setOnClickListener(null);
    llIncreaseView = null;
  }
}
