/*
 * Binds an EnrollManageActivity's view fields and click handlers to views found under a root view,
 * and undoes that binding. The constructor looks up each required id in the root, casts it to the
 * field's declared type and assigns it to the activity. For nine clickable views it also installs
 * a DebouncingOnClickListener that forwards to target.onViewClicked, so that one method receives
 * every click and must tell the views apart by id. Those clickable views are kept here, not only
 * on the activity, so that unbind can detach their listeners. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class EnrollManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private EnrollManageActivity target;

  /**
   * One field per clickable view, even where the activity has no matching field, as for finish,
   * more, student logging and QR code; unbind needs these references to remove the listeners.
   */
  private View waitingFollowUpView;
  private View underFollowUpView;
  private View listenSignUpView;
  private View formalSignUpView;
  private View settingView;
  private View finishView;
  private View moreView;
  private View studentLoggingView;
  private View qrCodeView;

  @UiThread
  public EnrollManageActivity_ViewBinding(EnrollManageActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollManageActivity_ViewBinding(final EnrollManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSourceStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_source_student_num, "field 'tvSourceStudentNum'", TextView.class);
    target.tvWaitingFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_waiting_follow_up_num, "field 'tvWaitingFollowUpNum'", TextView.class);
    // This view serves as both a field and a click source, so it is fetched untyped once, cast for
    // the field and also kept in waitingFollowUpView for the listener.
    view = Utils.findRequiredView(source, R.id.rl_waiting_follow_up, "field 'rlWaitingFollowUp' and method 'onViewClicked'");
    target.rlWaitingFollowUp = Utils.castView(view, R.id.rl_waiting_follow_up, "field 'rlWaitingFollowUp'", RelativeLayout.class);
    waitingFollowUpView = view;
    // Each listener captures the final target parameter, not this.target, so clicks still reach
    // the activity after unbind nulls this.target unless the listener was removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.tvUnderFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_under_follow_up_num, "field 'tvUnderFollowUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_under_follow_up, "field 'rlUnderFollowUp' and method 'onViewClicked'");
    target.rlUnderFollowUp = Utils.castView(view, R.id.rl_under_follow_up, "field 'rlUnderFollowUp'", RelativeLayout.class);
    underFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvListenSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_sign_up_num, "field 'tvListenSignUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listen_sign_up, "field 'rlListenSignUp' and method 'onViewClicked'");
    target.rlListenSignUp = Utils.castView(view, R.id.rl_listen_sign_up, "field 'rlListenSignUp'", RelativeLayout.class);
    listenSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFormalSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_formal_sign_up_num, "field 'tvFormalSignUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_formal_sign_up, "field 'rlFormalSignUp' and method 'onViewClicked'");
    target.rlFormalSignUp = Utils.castView(view, R.id.rl_formal_sign_up, "field 'rlFormalSignUp'", RelativeLayout.class);
    formalSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings icon follows the same pattern, but its field is an ImageView rather than a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Click binding only: iv_finish is not stored on the activity, so finishView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_logging, "method 'onViewClicked'");
    studentLoggingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onViewClicked'");
    qrCodeView = view;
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
    EnrollManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure partway through still leaves a repeat call
    // rejected by the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSourceStudentNum = null;
    target.tvWaitingFollowUpNum = null;
    target.rlWaitingFollowUp = null;
    target.tvRedNum = null;
    target.tvUnderFollowUpNum = null;
    target.rlUnderFollowUp = null;
    target.tvListenSignUpNum = null;
    target.rlListenSignUp = null;
    target.tvFormalSignUpNum = null;
    target.rlFormalSignUp = null;
    target.mIvSetting = null;
    target.viewPager = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    waitingFollowUpView.setOnClickListener(null);
    waitingFollowUpView = null;
    underFollowUpView.setOnClickListener(null);
    underFollowUpView = null;
    listenSignUpView.setOnClickListener(null);
    listenSignUpView = null;
    formalSignUpView.setOnClickListener(null);
    formalSignUpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    studentLoggingView.setOnClickListener(null);
    studentLoggingView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
