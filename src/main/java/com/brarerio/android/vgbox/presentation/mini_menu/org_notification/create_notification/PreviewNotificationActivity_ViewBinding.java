/*
 * Fills the preview activity's view fields from its layout and sends clicks on the two top-bar
 * buttons to the activity's onViewClicked. The two-argument constructor looks up each view by id
 * under the given source view; any missing view, or a view of the wrong type, fails with an error
 * naming the field. The one-argument form uses the window's decor view as that source, so the
 * activity's content view must already be set. unbind reverses the work by nulling every field and
 * detaching both click listeners, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the activity between construction and unbind; a null value here marks the binding as
 * already cleared.
 */
public class PreviewNotificationActivity_ViewBinding implements Unbinder {
  private PreviewNotificationActivity target;

  /**
   * Kept only so unbind can remove this button's click listener, because the listener holds a
   * reference to the target.
   */
  private View viewTopBarRight;

  /**
   * Same role as viewTopBarRight; the left button is not stored on the activity, so this is the
   * only reference to it.
   */
  private View viewTopBarLeft;

  @UiThread
  public PreviewNotificationActivity_ViewBinding(PreviewNotificationActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewNotificationActivity_ViewBinding(final PreviewNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // An untyped lookup is used first because this one view serves two purposes: it fills the
    // tvCommit field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    viewTopBarRight = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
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
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    // This button only gets a click listener; no activity field is filled, so the description
    // string mentions only the method.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewTopBarLeft = view;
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
    PreviewNotificationActivity target = this.target;
    // A second unbind call lands here and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind fail at the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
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
    target.tvReceiver = null;
    target.tvReceiverNum = null;
    target.tvSendTime = null;

    // Both listeners are detached so the buttons no longer reach the activity after unbinding.
    viewTopBarRight.setOnClickListener(null);
    viewTopBarRight = null;
    viewTopBarLeft.setOnClickListener(null);
    viewTopBarLeft = null;
  }
}
