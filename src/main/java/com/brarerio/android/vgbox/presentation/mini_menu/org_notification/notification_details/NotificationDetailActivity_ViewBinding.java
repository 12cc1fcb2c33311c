/*
 * Finds each view NotificationDetailActivity needs in its window and stores it in the matching
 * field on the activity. It also sends clicks on the more button and the back button to the
 * activity's onViewClicked. unbind undoes this. It clears every field, drops both click listeners
 * and releases the activity. One instance binds one activity once: after unbind, any later unbind
 * call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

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

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards, which is how a repeated unbind is
   * detected.
   */
  private NotificationDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view. No field on the activity
   * holds it for that purpose.
   */
  private View view2131297833;

  /**
   * Kept for the same reason as view2131297833. It is the only reference held to this view,
   * because the activity gets no field for it, only its click handler.
   */
  private View view2131297246;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * content. Call this after setContentView, or the lookups fail.
   */
  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException if the id is missing or has the wrong
   * type. The quoted text names the field or method in that error, so a layout that drops any of
   * these views fails here rather than later with a null field.
   */
  @UiThread
  public NotificationDetailActivity_ViewBinding(final NotificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView are split here, unlike the other fields, because this view is
    // needed twice: once typed as ImageView for the field, and once as a plain View for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131297833 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // onViewClicked runs once per burst. Both listeners call the same method, so the activity must
    // tell the two buttons apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountsAbstract = Utils.findRequiredViewAsType(source, R.id.tv_discounts_abstract, "field 'tvDiscountsAbstract'", TextView.class);
    target.llDiscountsAbstract = Utils.findRequiredViewAsType(source, R.id.ll_discounts_abstract, "field 'llDiscountsAbstract'", LinearLayout.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvSenderAndTime = Utils.findRequiredViewAsType(source, R.id.tv_sender_and_time, "field 'tvSenderAndTime'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.llClassTime = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'llClassTime'", LinearLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.llCourseTitle = Utils.findRequiredViewAsType(source, R.id.ll_course_title, "field 'llCourseTitle'", LinearLayout.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.llTeachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'llTeachers'", LinearLayout.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    target.llClassAddress = Utils.findRequiredViewAsType(source, R.id.ll_class_address, "field 'llClassAddress'", LinearLayout.class);
    target.tvRenewalReason = Utils.findRequiredViewAsType(source, R.id.tv_renewal_reason, "field 'tvRenewalReason'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // img_back is looked up only to attach a click handler. The activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call fails on the null check. The
   * anonymous listeners capture the activity, so detaching them is what stops the views from
   * keeping it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.tvDiscountsAbstract = null;
    target.llDiscountsAbstract = null;
    target.tvNotificationTitle = null;
    target.tvSenderAndTime = null;
    target.tvTimeHint = null;
    target.tvClassTime = null;
    target.llClassTime = null;
    target.tvCourseTitle = null;
    target.llCourseTitle = null;
    target.tvTeachers = null;
    target.llTeachers = null;
    target.tvAddressHint = null;
    target.tvClassAddress = null;
    target.llClassAddress = null;
    target.tvRenewalReason = null;
    target.tvContent = null;
    target.rvImage = null;
    target.mRlBottomBar = null;
    target.tvReceiver = null;
    target.tvReceiverNum = null;
    target.tvSendTime = null;
    target.llRefresh = null;

    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
