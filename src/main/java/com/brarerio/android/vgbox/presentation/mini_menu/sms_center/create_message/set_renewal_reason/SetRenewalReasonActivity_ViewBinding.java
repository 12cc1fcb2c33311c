/*
 * Finds the views of SetRenewalReasonActivity, fills its title, reason text and reason row fields,
 * and sends clicks on the three reason rows and the finish button to its onViewClicked. The four
 * clickable views are also kept in private fields, because unbind needs them to detach their
 * listeners. unbind clears the activity's view fields, drops the stored views and may run only
 * once, after which target is null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_renewal_reason;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetRenewalReasonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind's null check relies on it.
   */
  private SetRenewalReasonActivity target;

  private View view2131299868;

  private View view2131299869;

  private View view2131299870;

  private View view2131297751;

  @UiThread
  public SetRenewalReasonActivity_ViewBinding(SetRenewalReasonActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRenewalReasonActivity_ViewBinding(final SetRenewalReasonActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not a TextView; the string
    // names the field for that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason_1, "field 'mTvReason1'", TextView.class);
    // One lookup feeds both the mRlReason1 field and its click wiring, so the row is found and
    // cast once.
    view = Utils.findRequiredView(source, R.id.rl_reason_1, "field 'mRlReason1' and method 'onViewClicked'");
    target.mRlReason1 = Utils.castView(view, R.id.rl_reason_1, "field 'mRlReason1'", RelativeLayout.class);
    view2131299868 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one quick double tap
    // cannot set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_2, "field 'mTvReason2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reason_2, "field 'mRlReason2' and method 'onViewClicked'");
    target.mRlReason2 = Utils.castView(view, R.id.rl_reason_2, "field 'mRlReason2'", RelativeLayout.class);
    view2131299869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason_3, "field 'mTvReason3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reason_3, "field 'mRlReason3' and method 'onViewClicked'");
    target.mRlReason3 = Utils.castView(view, R.id.rl_reason_3, "field 'mRlReason3'", RelativeLayout.class);
    view2131299870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    SetRenewalReasonActivity target = this.target;
    // Calling unbind a second time throws rather than clearing listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released along with the layout.
    target.mTvTitle = null;
    target.mTvReason1 = null;
    target.mRlReason1 = null;
    target.mTvReason2 = null;
    target.mRlReason2 = null;
    target.mTvReason3 = null;
    target.mRlReason3 = null;

    // Clearing each listener breaks its link to the activity, and nulling each stored view lets it
    // be released.
    view2131299868.setOnClickListener(null);
    view2131299868 = null;
    view2131299869.setOnClickListener(null);
    view2131299869 = null;
    view2131299870.setOnClickListener(null);
    view2131299870 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
