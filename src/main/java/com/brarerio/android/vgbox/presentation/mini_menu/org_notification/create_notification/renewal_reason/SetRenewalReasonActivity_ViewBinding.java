/*
 * Connects SetRenewalReasonActivity's fields and its single click handler to the layout, and
 * undoes that in unbind. The two-argument constructor looks up each required view by id and
 * assigns the fifteen view fields. It then attaches a DebouncingOnClickListener that forwards to
 * onViewClicked to seven views: tv_save, img_back and the five reason rows. Those seven views are
 * stored in their own fields because unbind must remove their listeners later. Calling unbind
 * twice throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.renewal_reason;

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

public class SetRenewalReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private SetRenewalReasonActivity target;

  /**
   * The view fields below hold the clickable views and are kept only for unbind.
   */
  private View viewSave;

  private View viewReason1;

  private View viewReason2;

  private View viewReason4;

  private View viewReason5;

  private View viewReason3;

  private View viewBack;

  @UiThread
  public SetRenewalReasonActivity_ViewBinding(SetRenewalReasonActivity target) {
    // Binds against the whole window, so every id below must exist in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRenewalReasonActivity_ViewBinding(final SetRenewalReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if an id is missing or has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason_1, "field 'tvReason1'", TextView.class);
    target.ivReason1 = Utils.findRequiredViewAsType(source, R.id.iv_reason_1, "field 'ivReason1'", ImageView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_2, "field 'tvReason2'", TextView.class);
    target.ivReason2 = Utils.findRequiredViewAsType(source, R.id.iv_reason_2, "field 'ivReason2'", ImageView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason_3, "field 'tvReason3'", TextView.class);
    target.ivReason3 = Utils.findRequiredViewAsType(source, R.id.iv_reason_3, "field 'ivReason3'", ImageView.class);
    target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason_4, "field 'tvReason4'", TextView.class);
    target.ivReason4 = Utils.findRequiredViewAsType(source, R.id.iv_reason_4, "field 'ivReason4'", ImageView.class);
    target.tvReason5 = Utils.findRequiredViewAsType(source, R.id.tv_reason_5, "field 'tvReason5'", TextView.class);
    target.ivReason5 = Utils.findRequiredViewAsType(source, R.id.iv_reason_5, "field 'ivReason5'", ImageView.class);
    target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
    // rl_reason_4 and rl_reason_5 are both fields, so initOptions can hide them, and click
    // targets. One lookup therefore feeds both castView and the listener.
    view = Utils.findRequiredView(source, R.id.rl_reason_4, "field 'mRlReason4' and method 'onViewClicked'");
    target.mRlReason4 = Utils.castView(view, R.id.rl_reason_4, "field 'mRlReason4'", RelativeLayout.class);
    viewReason4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_5, "field 'mRlReason5' and method 'onViewClicked'");
    target.mRlReason5 = Utils.castView(view, R.id.rl_reason_5, "field 'mRlReason5'", RelativeLayout.class);
    viewReason5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_back is a click target only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Rows 1–3 are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_reason_1, "method 'onViewClicked'");
    viewReason1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_2, "method 'onViewClicked'");
    viewReason2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_3, "method 'onViewClicked'");
    viewReason3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRenewalReasonActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so the activity holds no views after
    // unbind.
    target.tvTitle = null;
    target.tvSave = null;
    target.tvReason1 = null;
    target.ivReason1 = null;
    target.tvReason2 = null;
    target.ivReason2 = null;
    target.tvReason3 = null;
    target.ivReason3 = null;
    target.tvReason4 = null;
    target.ivReason4 = null;
    target.tvReason5 = null;
    target.ivReason5 = null;
    target.mTvBuyCourseHint = null;
    target.mRlReason4 = null;
    target.mRlReason5 = null;

    // Removing the listeners leaves the views with no reference back to the activity through the
    // anonymous classes.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewReason4.setOnClickListener(null);
    viewReason4 = null;
    viewReason5.setOnClickListener(null);
    viewReason5 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReason1.setOnClickListener(null);
    viewReason1 = null;
    viewReason2.setOnClickListener(null);
    viewReason2 = null;
    viewReason3.setOnClickListener(null);
    viewReason3 = null;
  }
}
