/*
 * Connects UpdateStudentStatusActivity's annotated fields to views found under a root view, sends
 * clicks on five views to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id and fails if a required view is missing or has the wrong type. Each clicked view is kept in
 * its own field so unbind can detach its listener. unbind nulls the activity's view fields and
 * listeners and throws if the bindings were already cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.update_stu_status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class UpdateStudentStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private UpdateStudentStatusActivity target;

  /**
   * Click views are held here, not read from the activity, because iv_finish and tv_delete have no
   * field in the activity.
   */
  private View rlUnderFollowClick;
  private View rlAuditionSignUpClick;
  private View rlFormalSignUpClick;
  private View ivFinishClick;
  private View tvDeleteClick;

  @UiThread
  public UpdateStudentStatusActivity_ViewBinding(UpdateStudentStatusActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateStudentStatusActivity_ViewBinding(final UpdateStudentStatusActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not a TextView. The quoted text
    // names the field for that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUnderFollowTick = Utils.findRequiredViewAsType(source, R.id.iv_under_follow_tick, "field 'ivUnderFollowTick'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_under_follow, "field 'rlUnderFollow' and method 'onViewClicked'");
    target.rlUnderFollow = Utils.castView(view, R.id.rl_under_follow, "field 'rlUnderFollow'", RelativeLayout.class);
    rlUnderFollowClick = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled. It forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuditionSignUpTick = Utils.findRequiredViewAsType(source, R.id.iv_audition_sign_up_tick, "field 'ivAuditionSignUpTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_audition_sign_up, "field 'rlAuditionSignUp' and method 'onViewClicked'");
    target.rlAuditionSignUp = Utils.castView(view, R.id.rl_audition_sign_up, "field 'rlAuditionSignUp'", RelativeLayout.class);
    rlAuditionSignUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFormalSignUpTick = Utils.findRequiredViewAsType(source, R.id.iv_formal_sign_up_tick, "field 'ivFormalSignUpTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_formal_sign_up, "field 'rlFormalSignUp' and method 'onViewClicked'");
    target.rlFormalSignUp = Utils.castView(view, R.id.rl_formal_sign_up, "field 'rlFormalSignUp'", RelativeLayout.class);
    rlFormalSignUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish icon is a click target only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete text is also a click target only; onViewClicked routes it to the confirmation
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateStudentStatusActivity target = this.target;
    // A second unbind call fails here instead of clearing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.ivUnderFollowTick = null;
    target.rlUnderFollow = null;
    target.ivAuditionSignUpTick = null;
    target.rlAuditionSignUp = null;
    target.ivFormalSignUpTick = null;
    target.rlFormalSignUp = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    rlUnderFollowClick.setOnClickListener(null);
    rlUnderFollowClick = null;
    rlAuditionSignUpClick.setOnClickListener(null);
    rlAuditionSignUpClick = null;
    rlFormalSignUpClick.setOnClickListener(null);
    rlFormalSignUpClick = null;
    ivFinishClick.setOnClickListener(null);
    ivFinishClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
  }
}
