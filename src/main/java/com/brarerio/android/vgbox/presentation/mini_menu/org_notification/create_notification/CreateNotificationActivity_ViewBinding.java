/*
 * Connects the notification-composing activity's fields to views in its layout and routes clicks
 * on sixteen views to the activity's single onViewClicked method. The two-argument constructor
 * looks up each view by id and assigns it to the activity. For each clickable view it also keeps
 * its own reference and attaches a debouncing click listener. unbind reverses all of this: it
 * clears the activity's fields, detaches every listener and drops its own references. It can
 * succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implements Unbinder so the activity can hold this object and release its views through a single
 * unbind call.
 */
public class CreateNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings are
   * already cleared.
   */
  private CreateNotificationActivity target;

  /**
   * This and the following View fields hold each view given a click listener, so unbind can detach
   * listeners even from the finish, set-receiver and send-time views, which have no activity
   * field.
   */
  private View viewTypeArrow;

  private View viewSyncMessageCount;

  private View viewSyncMessageContent;

  private View viewSyncMessageCheck;

  private View viewNoticeTitle;

  private View viewFurloughTime;

  private View viewClassTime;

  private View viewCourseTitle;

  private View viewTeachers;

  private View viewClassAddress;

  private View viewRenewalReason;

  private View viewDiscountsAbstract;

  private View viewNext;

  private View viewFinish;

  private View viewSetReceiver;

  private View viewSendTime;

  @UiThread
  public CreateNotificationActivity_ViewBinding(CreateNotificationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNotificationActivity_ViewBinding(final CreateNotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing from source or the view is not of the given class.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvPageTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rvNoticeType = Utils.findRequiredViewAsType(source, R.id.rv_notice_type, "field 'rvNoticeType'", RecyclerView.class);
    // Clickable views are fetched as plain Views first, so the same reference can be cast for the
    // activity field and also kept for unbind; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_notification_type_arrow, "field 'ivTypeArrow' and method 'onViewClicked'");
    target.ivTypeArrow = Utils.castView(view, R.id.iv_notification_type_arrow, "field 'ivTypeArrow'", ImageView.class);
    viewTypeArrow = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable, which is posted
    // to the main thread on each accepted click, has run. The flag is shared by all debouncing
    // listeners, so two quick taps on different views yield only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same method, so onViewClicked has to tell
        // the sources apart from the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sync_message_count, "field 'tvSyncMessageCount' and method 'onViewClicked'");
    target.tvSyncMessageCount = Utils.castView(view, R.id.tv_sync_message_count, "field 'tvSyncMessageCount'", TextView.class);
    viewSyncMessageCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_message_content, "field 'tvSyncMessageContent' and method 'onViewClicked'");
    target.tvSyncMessageContent = Utils.castView(view, R.id.tv_sync_message_content, "field 'tvSyncMessageContent'", TextView.class);
    viewSyncMessageContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For this CheckBox the widget flips its checked state before calling the click listener, so
    // onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.ck_sync_message, "field 'ckSyncMessage' and method 'onViewClicked'");
    target.ckSyncMessage = Utils.castView(view, R.id.ck_sync_message, "field 'ckSyncMessage'", CheckBox.class);
    viewSyncMessageCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoticeTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvNoticeTitleHint'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_notice_title, "field 'rlTitle'", RelativeLayout.class);
    viewNoticeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFurloughTime = Utils.findRequiredViewAsType(source, R.id.tv_furlough_time, "field 'tvFurloughTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_furlough_time, "field 'rlFurloughTime' and method 'onViewClicked'");
    target.rlFurloughTime = Utils.castView(view, R.id.rl_furlough_time, "field 'rlFurloughTime'", RelativeLayout.class);
    viewFurloughTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_class_time_hint, "field 'tvClassTimeHint'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_time, "field 'rlClassTime' and method 'onViewClicked'");
    target.rlClassTime = Utils.castView(view, R.id.rl_class_time, "field 'rlClassTime'", RelativeLayout.class);
    viewClassTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_title, "field 'rlCourseTitle' and method 'onViewClicked'");
    target.rlCourseTitle = Utils.castView(view, R.id.rl_course_title, "field 'rlCourseTitle'", RelativeLayout.class);
    viewCourseTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teachers, "field 'rlTeachers' and method 'onViewClicked'");
    target.rlTeachers = Utils.castView(view, R.id.rl_teachers, "field 'rlTeachers'", RelativeLayout.class);
    viewTeachers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_class_address_hint, "field 'tvClassAddressHint'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_address, "field 'rlClassAddress' and method 'onViewClicked'");
    target.rlClassAddress = Utils.castView(view, R.id.rl_class_address, "field 'rlClassAddress'", RelativeLayout.class);
    viewClassAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRenewalReason = Utils.findRequiredViewAsType(source, R.id.tv_renewal_reason, "field 'tvRenewalReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renewal_reason, "field 'rlRenewalReason' and method 'onViewClicked'");
    target.rlRenewalReason = Utils.castView(view, R.id.rl_renewal_reason, "field 'rlRenewalReason'", RelativeLayout.class);
    viewRenewalReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountsAbstract = Utils.findRequiredViewAsType(source, R.id.tv_discounts_abstract, "field 'tvDiscountsAbstract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discounts_abstract, "field 'rlDiscountsAbstract' and method 'onViewClicked'");
    target.rlDiscountsAbstract = Utils.castView(view, R.id.rl_discounts_abstract, "field 'rlDiscountsAbstract'", RelativeLayout.class);
    viewDiscountsAbstract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound without a click listener; unbind only clears their fields.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlCustomTitle = Utils.findRequiredViewAsType(source, R.id.rl_custom_title, "field 'rlCustomTitle'", RelativeLayout.class);
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
    target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click: no activity field is set, so viewFinish is the only reference
    // kept. The set-receiver and send-time rows below work the same way.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_receiver, "method 'onViewClicked'");
    viewSetReceiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_time, "method 'onViewClicked'");
    viewSendTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    CreateNotificationActivity target = this.target;
    // A second unbind throws here, because the line below has already set target to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so later activity code sees null
    // rather than views that are no longer bound.
    target.tvPageTitle = null;
    target.tvHint = null;
    target.rvNoticeType = null;
    target.ivTypeArrow = null;
    target.tvReceiver = null;
    target.tvSendTime = null;
    target.tvSyncMessageCount = null;
    target.tvSyncMessageContent = null;
    target.ckSyncMessage = null;
    target.tvNoticeTitleHint = null;
    target.tvNoticeTitle = null;
    target.rlTitle = null;
    target.tvFurloughTime = null;
    target.rlFurloughTime = null;
    target.tvClassTimeHint = null;
    target.tvClassTime = null;
    target.rlClassTime = null;
    target.tvCourseTitle = null;
    target.rlCourseTitle = null;
    target.tvTeachers = null;
    target.rlTeachers = null;
    target.tvClassAddressHint = null;
    target.tvClassAddress = null;
    target.rlClassAddress = null;
    target.tvRenewalReason = null;
    target.rlRenewalReason = null;
    target.tvDiscountsAbstract = null;
    target.rlDiscountsAbstract = null;
    target.etTitle = null;
    target.rlCustomTitle = null;
    target.etOtherContent = null;
    target.rvMutipleImgs = null;
    target.tvNext = null;

    // Removing each listener lets go of the anonymous object that holds the activity; all sixteen
    // stored click views are detached and cleared this way.
    viewTypeArrow.setOnClickListener(null);
    viewTypeArrow = null;
    viewSyncMessageCount.setOnClickListener(null);
    viewSyncMessageCount = null;
    viewSyncMessageContent.setOnClickListener(null);
    viewSyncMessageContent = null;
    viewSyncMessageCheck.setOnClickListener(null);
    viewSyncMessageCheck = null;
    viewNoticeTitle.setOnClickListener(null);
    viewNoticeTitle = null;
    viewFurloughTime.setOnClickListener(null);
    viewFurloughTime = null;
    viewClassTime.setOnClickListener(null);
    viewClassTime = null;
    viewCourseTitle.setOnClickListener(null);
    viewCourseTitle = null;
    viewTeachers.setOnClickListener(null);
    viewTeachers = null;
    viewClassAddress.setOnClickListener(null);
    viewClassAddress = null;
    viewRenewalReason.setOnClickListener(null);
    viewRenewalReason = null;
    viewDiscountsAbstract.setOnClickListener(null);
    viewDiscountsAbstract = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSetReceiver.setOnClickListener(null);
    viewSetReceiver = null;
    viewSendTime.setOnClickListener(null);
    viewSendTime = null;
  }
}
