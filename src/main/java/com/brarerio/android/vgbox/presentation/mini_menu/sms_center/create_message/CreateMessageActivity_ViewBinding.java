/*
 * Binds the views of CreateMessageActivity, routes their clicks to it, and later undoes both. The
 * two-argument constructor looks up every view the activity needs and stores each one in the
 * matching activity field. For thirteen of those views it also installs a debouncing click
 * listener that calls the activity's onViewClicked with the tapped view. The thirteen are also
 * kept in this object's own fields, so unbind can detach their listeners after the activity fields
 * are gone. unbind must run once, after construction; a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind clears this, and a null value marks bindings that
   * were already released.
   */
  private CreateMessageActivity target;

  /**
   * This field and the twelve below hold the clickable views whose listeners unbind must remove.
   * Each is assigned once, in the constructor.
   */
  private View view2131296436;

  private View view2131299935;

  private View view2131299936;

  private View view2131301244;

  private View view2131303138;

  private View view2131302794;

  private View view2131301360;

  private View view2131299894;

  private View view2131299893;

  private View view2131299825;

  private View view2131299603;

  private View view2131299612;

  private View view2131296435;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  @UiThread
  public CreateMessageActivity_ViewBinding(CreateMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous click listener below captures it.
   */
  @UiThread
  public CreateMessageActivity_ViewBinding(final CreateMessageActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found as a plain View, cast to the
    // field's type, stored for unbind, and then given its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, and it appears in the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    // Kept so unbind can still reach this view after the activity field has been nulled.
    view2131296436 = view;
    // DebouncingOnClickListener lets only the first of a quick burst of taps through. Every
    // listener forwards to the same onViewClicked, so that method must tell views apart by the one
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step.
    target.mTvCustomMessageTopHint = Utils.findRequiredViewAsType(source, R.id.tv_custom_message_top_hint, "field 'mTvCustomMessageTopHint'", TextView.class);
    target.mTvSendObject = Utils.findRequiredViewAsType(source, R.id.tv_send_object, "field 'mTvSendObject'", TextView.class);
    // For the send-object entry, both a text view and a layout are bound, and only the layout
    // takes clicks.
    view = Utils.findRequiredView(source, R.id.rl_send_object, "field 'mRlSendObject' and method 'onViewClicked'");
    target.mRlSendObject = Utils.castView(view, R.id.rl_send_object, "field 'mRlSendObject'", RelativeLayout.class);
    view2131299935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_send_time, "field 'mRlSendTime' and method 'onViewClicked'");
    target.mRlSendTime = Utils.castView(view, R.id.rl_send_time, "field 'mRlSendTime'", RelativeLayout.class);
    view2131299936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'mTvTitleHint'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    // Unlike the plain fields around them, the date and time text views take clicks themselves.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131301244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131303138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onViewClicked'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view2131302794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onViewClicked'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2131301360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlFurloughTime = Utils.findRequiredViewAsType(source, R.id.rl_furlough_time, "field 'mRlFurloughTime'", RelativeLayout.class);
    target.mTvRenewalReason = Utils.findRequiredViewAsType(source, R.id.tv_renewal_reason, "field 'mTvRenewalReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renewal_reason, "field 'mRlRenewalReason' and method 'onViewClicked'");
    target.mRlRenewalReason = Utils.castView(view, R.id.rl_renewal_reason, "field 'mRlRenewalReason'", RelativeLayout.class);
    view2131299894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_renewal_discount takes clicks but has no separately bound text view, unlike the
    // neighbouring entries.
    view = Utils.findRequiredView(source, R.id.rl_renewal_discount, "field 'mRlRenewalDiscount' and method 'onViewClicked'");
    target.mRlRenewalDiscount = Utils.castView(view, R.id.rl_renewal_discount, "field 'mRlRenewalDiscount'", RelativeLayout.class);
    view2131299893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayBrief = Utils.findRequiredViewAsType(source, R.id.tv_pay_brief, "field 'mTvPayBrief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_brief, "field 'mRlPayBrief' and method 'onViewClicked'");
    target.mRlPayBrief = Utils.castView(view, R.id.rl_pay_brief, "field 'mRlPayBrief'", RelativeLayout.class);
    view2131299825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_name, "field 'mRlCourseName' and method 'onViewClicked'");
    target.mRlCourseName = Utils.castView(view, R.id.rl_course_name, "field 'mRlCourseName'", RelativeLayout.class);
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit texts are bound without handlers, so text changes are not observed here.
    target.mEtCustomContent = Utils.findRequiredViewAsType(source, R.id.et_custom_content, "field 'mEtCustomContent'", EditText.class);
    target.mTvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'mTvHistoryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_custom_history, "field 'mRlCustomHistory' and method 'onViewClicked'");
    target.mRlCustomHistory = Utils.castView(view, R.id.rl_custom_history, "field 'mRlCustomHistory'", RelativeLayout.class);
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview and word-count views are only displayed here.
    target.mRlCustomContent = Utils.findRequiredViewAsType(source, R.id.rl_custom_content, "field 'mRlCustomContent'", RelativeLayout.class);
    target.mTvMessagePreview = Utils.findRequiredViewAsType(source, R.id.tv_message_preview, "field 'mTvMessagePreview'", TextView.class);
    target.mTvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'mTvWordsNum'", TextView.class);
    // This view gets a click handler but no activity field, so it is only looked up and stored
    // here.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first so that a second call throws, then nulls the thirty activity
   * fields, then removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines but is still needed to clear
    // the activity's fields.
    CreateMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mTvCustomMessageTopHint = null;
    target.mTvSendObject = null;
    target.mRlSendObject = null;
    target.mTvSendTime = null;
    target.mRlSendTime = null;
    target.mTvTitleHint = null;
    target.mEtTitle = null;
    target.mRlTitle = null;
    target.mTvTimeHint = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mRlTime = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mRlFurloughTime = null;
    target.mTvRenewalReason = null;
    target.mRlRenewalReason = null;
    target.mRlRenewalDiscount = null;
    target.mTvPayBrief = null;
    target.mRlPayBrief = null;
    target.mTvCourseName = null;
    target.mRlCourseName = null;
    target.mEtCustomContent = null;
    target.mTvHistoryNum = null;
    target.mRlCustomHistory = null;
    target.mRlCustomContent = null;
    target.mTvMessagePreview = null;
    target.mTvWordsNum = null;

    // Removing each listener drops the link from the view to this binding and, through the
    // listener, to the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131299935.setOnClickListener(null);
    view2131299935 = null;
    view2131299936.setOnClickListener(null);
    view2131299936 = null;
    view2131301244.setOnClickListener(null);
    view2131301244 = null;
    view2131303138.setOnClickListener(null);
    view2131303138 = null;
    view2131302794.setOnClickListener(null);
    view2131302794 = null;
    view2131301360.setOnClickListener(null);
    view2131301360 = null;
    view2131299894.setOnClickListener(null);
    view2131299894 = null;
    view2131299893.setOnClickListener(null);
    view2131299893 = null;
    view2131299825.setOnClickListener(null);
    view2131299825 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
