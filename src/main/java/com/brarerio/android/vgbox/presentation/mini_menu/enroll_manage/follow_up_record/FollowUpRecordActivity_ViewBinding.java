/*
 * Connects the views of a FollowUpRecordActivity's layout to the activity's fields and sends
 * clicks on twelve views to the activity's single onViewClicked(View) method. The constructor
 * finds each view by resource id with ButterKnife's Utils, which throws when a required view is
 * absent or has the wrong type. So binding fails at once rather than leaving a null field. For
 * every clickable view the binding also keeps a private reference in the fields below. unbind()
 * then clears the activity's view fields, detaches every listener and nulls target, so a binding
 * can be unbound only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class FollowUpRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private FollowUpRecordActivity target;

  /**
   * Each of the twelve views that gets a click listener is kept here so unbind() can remove that
   * listener. The iv_finish view has no field on the activity, so ivFinishView is the only
   * reference to it.
   */
  private View llOperatorView;
  private View llPriorityView;
  private View ivEditView;
  private View tvPhoneView;
  private View tvWechatView;
  private View tvQQView;
  private View tvContentView;
  private View ivImageView;
  private View llExpandView;
  private View tvPurchaseCourseView;
  private View tvBottomBarView;
  private View ivFinishView;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found. All
   * lookups happen right away, so the activity's content view must already be set when this runs.
   */
  @UiThread
  public FollowUpRecordActivity_ViewBinding(FollowUpRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRecordActivity_ViewBinding(final FollowUpRecordActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, so the same found view can be cast into the field,
    // stored for unbind and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountMinute = Utils.findRequiredViewAsType(source, R.id.tv_count_minute, "field 'tvCountMinute'", TextView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'tvCountSecond'", TextView.class);
    target.rlTimingBar = Utils.findRequiredViewAsType(source, R.id.rl_timing_bar, "field 'rlTimingBar'", RelativeLayout.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // Clickable views use findRequiredView and then castView instead of findRequiredViewAsType.
    // This lets the raw view be kept and given a listener. The description text names both the
    // field and the method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onViewClicked'");
    target.llOperator = Utils.castView(view, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    llOperatorView = view;
    // DebouncingOnClickListener ignores a click that comes before it has re-enabled itself on the
    // main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with itself as v. The activity must tell
        // them apart, for example by v.getId(), so adding a clickable view means handling its id
        // there too.
        target.onViewClicked(v);
      }
    });
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_priority, "field 'llPriority' and method 'onViewClicked'");
    target.llPriority = Utils.castView(view, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    llPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOperatorAndPriority = Utils.findRequiredViewAsType(source, R.id.ll_operator_and_priority, "field 'llOperatorAndPriority'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitingPriority = Utils.findRequiredViewAsType(source, R.id.tv_waiting_priority, "field 'tvWaitingPriority'", TextView.class);
    target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowUpType'", TextView.class);
    // The tvPhone field and its click listener are bound to the view with id R.id.tv_last_login. A
    // layout change to that id must keep this binding in step.
    view = Utils.findRequiredView(source, R.id.tv_last_login, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQQ' and method 'onViewClicked'");
    target.tvQQ = Utils.castView(view, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    tvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.llComeFrom = Utils.findRequiredViewAsType(source, R.id.ll_come_from, "field 'llComeFrom'", LinearLayout.class);
    target.tvCourseCategory = Utils.findRequiredViewAsType(source, R.id.tv_course_category, "field 'tvCourseCategory'", TextView.class);
    target.llCourseCatgory = Utils.findRequiredViewAsType(source, R.id.ll_course_category, "field 'llCourseCatgory'", LinearLayout.class);
    target.tvSignupMoney = Utils.findRequiredViewAsType(source, R.id.tv_signup_money, "field 'tvSignupMoney'", TextView.class);
    target.llSignupMoney = Utils.findRequiredViewAsType(source, R.id.ll_signup_money, "field 'llSignupMoney'", LinearLayout.class);
    target.tvSignupCourse = Utils.findRequiredViewAsType(source, R.id.tv_signup_course, "field 'tvSignupCourse'", TextView.class);
    target.llSignupCourse = Utils.findRequiredViewAsType(source, R.id.ll_signup_course, "field 'llSignupCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    // The view is cast to ShowAllTextView. The layout must declare that widget at tv_content, or
    // castView throws.
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget type at view_dash_line is accepted.
    target.viewDashLine = Utils.findRequiredView(source, R.id.view_dash_line, "field 'viewDashLine'");
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.llInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    // The three RecyclerViews (rvCustomOptions, rvIntentionCourse and recyclerView) are only found
    // here. Their adapters and layout managers are left for the activity to set.
    target.rvCustomOptions = Utils.findRequiredViewAsType(source, R.id.rv_custom_options, "field 'rvCustomOptions'", RecyclerView.class);
    target.tvIntentionCourse = Utils.findRequiredViewAsType(source, R.id.tv_intention_course, "field 'tvIntentionCourse'", TextView.class);
    target.rvIntentionCourse = Utils.findRequiredViewAsType(source, R.id.rv_intention_course, "field 'rvIntentionCourse'", RecyclerView.class);
    target.rlIntentionCourse = Utils.findRequiredViewAsType(source, R.id.rl_intention_course, "field 'rlIntentionCourse'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'llExpand' and method 'onViewClicked'");
    target.llExpand = Utils.castView(view, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_course, "field 'mTvPurchaseCourse' and method 'onViewClicked'");
    target.mTvPurchaseCourse = Utils.castView(view, R.id.tv_purchase_course, "field 'mTvPurchaseCourse'", TextView.class);
    tvPurchaseCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_view, "field 'llScrollView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar, "field 'tvBottomBar' and method 'onViewClicked'");
    target.tvBottomBar = Utils.castView(view, R.id.tv_bottom_bar, "field 'tvBottomBar'", TextView.class);
    tvBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The only view given a listener without an activity field. Its description names just the
    // method, and the activity can reach this view only through the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the binding returned for this activity, typically when the activity is destroyed.
   * After it runs, every bound field on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordActivity target = this.target;
    // A second call, or a call after a failed clear, throws instead of touching the already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is moved to a local and the field is nulled first, so the binding no longer points at
    // the activity even while the clearing below runs.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected even if the activity object is still held elsewhere. The iv_finish view is not
    // listed because it was never assigned to a field.
    target.tvTitle = null;
    target.tvCountMinute = null;
    target.tvCountSecond = null;
    target.rlTimingBar = null;
    target.tvOperator = null;
    target.llOperator = null;
    target.tvPriority = null;
    target.llPriority = null;
    target.llOperatorAndPriority = null;
    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.ivEdit = null;
    target.tvWaitingPriority = null;
    target.tvFollowUpType = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvQQ = null;
    target.llQQ = null;
    target.tvComeFrom = null;
    target.llComeFrom = null;
    target.tvCourseCategory = null;
    target.llCourseCatgory = null;
    target.tvSignupMoney = null;
    target.llSignupMoney = null;
    target.tvSignupCourse = null;
    target.llSignupCourse = null;
    target.tvContent = null;
    target.ivImage = null;
    target.tvImgCount = null;
    target.rlContent = null;
    target.viewDashLine = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvInterest = null;
    target.llInterest = null;
    target.rvCustomOptions = null;
    target.tvIntentionCourse = null;
    target.rvIntentionCourse = null;
    target.rlIntentionCourse = null;
    target.rlInfo = null;
    target.llExpand = null;
    target.mTvPurchaseCourse = null;
    target.recyclerView = null;
    target.llScrollView = null;
    target.tvBottomBar = null;
    target.llRefresh = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from that view. The calls run on the views stored at bind time. All
    // twelve were set in the constructor, so none is null here on the first unbind.
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    llPriorityView.setOnClickListener(null);
    llPriorityView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQQView.setOnClickListener(null);
    tvQQView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llExpandView.setOnClickListener(null);
    llExpandView = null;
    tvPurchaseCourseView.setOnClickListener(null);
    tvPurchaseCourseView = null;
    tvBottomBarView.setOnClickListener(null);
    tvBottomBarView = null;
    // Last listener removed. After this the binding holds no view or activity references, and it
    // is left only to throw if unbind is called again.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
