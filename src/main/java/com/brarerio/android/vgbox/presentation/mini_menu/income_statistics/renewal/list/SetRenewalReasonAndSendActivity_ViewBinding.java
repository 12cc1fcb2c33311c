/*
 * Connects SetRenewalReasonAndSendActivity to its layout. It looks up each view by ID, stores it
 * in the activity's fields and routes clicks on six views into the activity's single
 * onViewClicked, which tells them apart by view ID. The clickable views are also kept here, so
 * unbind can detach their listeners and clear every field it set. After unbind, the binding cannot
 * be released again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetRenewalReasonAndSendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private SetRenewalReasonAndSendActivity target;

  /**
   * These six view fields exist so unbind can remove the click listeners. The three reason rows
   * have no activity field, so these are the only references to them.
   */
  private View finishView;

  private View sendTimeView;

  private View bottomView;

  private View reason1View;

  private View reason2View;

  private View reason3View;

  @UiThread
  public SetRenewalReasonAndSendActivity_ViewBinding(SetRenewalReasonAndSendActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout and
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRenewalReasonAndSendActivity_ViewBinding(final SetRenewalReasonAndSendActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the ID or the view has
    // another type. The layout and the field declarations must stay in step.
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason_1, "field 'tvReason1'", TextView.class);
    target.ivReason1 = Utils.findRequiredViewAsType(source, R.id.iv_reason_1, "field 'ivReason1'", ImageView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_2, "field 'tvReason2'", TextView.class);
    target.ivReason2 = Utils.findRequiredViewAsType(source, R.id.iv_reason_2, "field 'ivReason2'", ImageView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason_3, "field 'tvReason3'", TextView.class);
    target.ivReason3 = Utils.findRequiredViewAsType(source, R.id.iv_reason_3, "field 'ivReason3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    finishView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, which limits
    // double taps such as a second send from the bottom button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSendTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_send_time_hint, "field 'mTvSendTimeHint'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mIvSendTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_time_arrow, "field 'mIvSendTimeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_send_time, "field 'mRlSendTime' and method 'onViewClicked'");
    target.mRlSendTime = Utils.castView(view, R.id.rl_send_time, "field 'mRlSendTime'", RelativeLayout.class);
    sendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom, "field 'mFlBottom' and method 'onViewClicked'");
    target.mFlBottom = Utils.castView(view, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reason rows are bound only for clicks. Their text and icons come from the separate IDs
    // bound above.
    view = Utils.findRequiredView(source, R.id.rl_reason_1, "method 'onViewClicked'");
    reason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_2, "method 'onViewClicked'");
    reason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_3, "method 'onViewClicked'");
    reason3View = view;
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
    SetRenewalReasonAndSendActivity target = this.target;
    // A second call throws instead of passing silently. target is cleared first, so any later call
    // sees the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Activity code that touches
    // them afterwards will find null.
    target.tvReason1 = null;
    target.ivReason1 = null;
    target.tvReason2 = null;
    target.ivReason2 = null;
    target.tvReason3 = null;
    target.ivReason3 = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvSendTimeHint = null;
    target.mTvSendTime = null;
    target.mIvSendTimeArrow = null;
    target.mRlSendTime = null;
    target.mFlBottom = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    sendTimeView.setOnClickListener(null);
    sendTimeView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    reason1View.setOnClickListener(null);
    reason1View = null;
    reason2View.setOnClickListener(null);
    reason2View = null;
    reason3View.setOnClickListener(null);
    reason3View = null;
  }
}
