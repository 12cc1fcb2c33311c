/*
 * Binds the account overview activity's views, click handlers and colors from its layout using the
 * Butter Knife library, and later undoes that binding. The two-argument constructor looks up each
 * view by id under a root view, stores it in the activity's fields, and wires six clickable views
 * to the activity's single onViewClicked method. It keeps those six clickable views in its own
 * fields so that unbind can detach their listeners. unbind may be called at most once after
 * construction; a second call throws.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AccountSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AccountSurveyActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the other five view fields below
   * serve the same purpose.
   */
  private View view2131300110;

  private View view2131299688;

  private View view2131299450;

  private View view2131302386;

  private View view2131297246;

  private View view2131301316;

  @UiThread
  public AccountSurveyActivity_ViewBinding(AccountSurveyActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSurveyActivity_ViewBinding(final AccountSurveyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a layout change surfaces at bind time rather than later as a null field.
    target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);
    target.mTvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_hint, "field 'mTvBindAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdraw_deposit, "field 'mRlWithdrawDeposit' and method 'onViewClicked'");
    target.mRlWithdrawDeposit = Utils.castView(view, R.id.rl_withdraw_deposit, "field 'mRlWithdrawDeposit'", RelativeLayout.class);
    view2131300110 = view;
    // The debouncing listener drops a further click that arrives right after one was handled, so a
    // fast double tap does not run onViewClicked twice. All six listeners call the same
    // onViewClicked, which therefore has to tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_auth, "field 'mRlIdAuth' and method 'onViewClicked'");
    target.mRlIdAuth = Utils.castView(view, R.id.rl_id_auth, "field 'mRlIdAuth'", RelativeLayout.class);
    view2131299688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_list, "field 'mRlAccountList' and method 'onViewClicked'");
    target.mRlAccountList = Utils.castView(view, R.id.rl_account_list, "field 'mRlAccountList'", RelativeLayout.class);
    view2131299450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdAuthHint = Utils.findRequiredViewAsType(source, R.id.tv_id_auth_hint, "field 'mTvIdAuthHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_apply, "field 'mTvReApply' and method 'onViewClicked'");
    target.mTvReApply = Utils.castView(view, R.id.tv_re_apply, "field 'mTvReApply'", TextView.class);
    view2131302386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and the withdraw button get only a click listener and are not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_withdraw_deposit, "method 'onViewClicked'");
    view2131301316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The four colors are read once from the source view's context and stored as plain int values,
    // which unbind leaves in place.
    Context context = source.getContext();
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSurveyActivity target = this.target;
    // target is cleared before anything else, so any later call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountBalance = null;
    target.mTvBindAccount = null;
    target.mRlWithdrawDeposit = null;
    target.mRlIdAuth = null;
    target.mRlAccountList = null;
    target.mTvIdAuthHint = null;
    target.mTvReApply = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds a
    // reference to the activity.
    view2131300110.setOnClickListener(null);
    view2131300110 = null;
    view2131299688.setOnClickListener(null);
    view2131299688 = null;
    view2131299450.setOnClickListener(null);
    view2131299450 = null;
    view2131302386.setOnClickListener(null);
    view2131302386 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131301316.setOnClickListener(null);
    view2131301316 = null;
  }
}
