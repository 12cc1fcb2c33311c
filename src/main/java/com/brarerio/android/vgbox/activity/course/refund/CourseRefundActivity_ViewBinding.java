/*
 * Binds CourseRefundActivity's views: the constructor looks up each required view by id under the
 * given root, casts it to the field's type and stores it on the activity. Seven of the views also
 * get a DebouncingOnClickListener that forwards to the activity's onClick, and those views are
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field and listener
 * and can run only once per instance.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseRefundActivity_ViewBinding implements Unbinder {
  private CourseRefundActivity target;

  private View ivFinishView;
  private View llTimeTreatmentView;
  private View llReduceView;
  private View llIncreaseView;
  private View llRefundWayView;
  private View llAgentView;
  private View tvCommitView;

  @UiThread
  public CourseRefundActivity_ViewBinding(CourseRefundActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRefundActivity_ViewBinding(final CourseRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is missing; the view is kept in
    // ivFinishView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener lets one click through and drops others until a reset posted to the
    // main thread runs, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, which switches on the view id.
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one call, with no extra reference
    // kept here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'mTvClassname'", TextView.class);
    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvGiveTime = Utils.findRequiredViewAsType(source, R.id.tv_give_time, "field 'mTvGiveTime'", TextView.class);
    target.mTvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'mTvConsumeTime'", TextView.class);
    target.mTvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'mTvSurplusDay'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mEtRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'mEtRefundMoney'", EditText.class);
    target.mTvTimeTreatment = Utils.findRequiredViewAsType(source, R.id.tv_time_treatment, "field 'mTvTimeTreatment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_treatment, "field 'mLlTimeTreatment' and method 'onClick'");
    target.mLlTimeTreatment = Utils.castView(view, R.id.ll_time_treatment, "field 'mLlTimeTreatment'", LinearLayout.class);
    llTimeTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'mLlReduce' and method 'onClick'");
    target.mLlReduce = Utils.castView(view, R.id.ll_reduce, "field 'mLlReduce'", LinearLayout.class);
    llReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound between its two stepper buttons; the binding order carries no dependency between
    // fields.
    target.mEtClassNum = Utils.findRequiredViewAsType(source, R.id.et_class_num, "field 'mEtClassNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'mLlIncrease' and method 'onClick'");
    target.mLlIncrease = Utils.castView(view, R.id.ll_increase, "field 'mLlIncrease'", LinearLayout.class);
    llIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'mTvRefundWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_way, "field 'mLlRefundWay' and method 'onClick'");
    target.mLlRefundWay = Utils.castView(view, R.id.ll_refund_way, "field 'mLlRefundWay'", LinearLayout.class);
    llRefundWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'mLlAgent' and method 'onClick'");
    target.mLlAgent = Utils.castView(view, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
    llAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlDecucetime = Utils.findRequiredViewAsType(source, R.id.rl_deduce_time, "field 'mRlDecucetime'", RelativeLayout.class);
    target.mEtRefundBackup = Utils.findRequiredViewAsType(source, R.id.et_refund_backup, "field 'mEtRefundBackup'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field so the rest of the method can still
    // reach the activity.
    CourseRefundActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvClassname = null;
    target.mTvCurrentBalance = null;
    target.mTvBuyTime = null;
    target.mTvGiveTime = null;
    target.mTvConsumeTime = null;
    target.mTvSurplusDay = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtRefundMoney = null;
    target.mTvTimeTreatment = null;
    target.mLlTimeTreatment = null;
    target.mLlReduce = null;
    target.mEtClassNum = null;
    target.mLlIncrease = null;
    target.mTvRefundWay = null;
    target.mLlRefundWay = null;
    target.mTvAgent = null;
    target.mLlAgent = null;
    target.mRlDecucetime = null;
    target.mEtRefundBackup = null;
    target.mTvCommit = null;

    // Each listener is an anonymous class holding target, so detaching it and dropping the view
    // breaks the link from the views back to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llTimeTreatmentView.setOnClickListener(null);
    llTimeTreatmentView = null;
    llReduceView.setOnClickListener(null);
    llReduceView = null;
    llIncreaseView.setOnClickListener(null);
    llIncreaseView = null;
    llRefundWayView.setOnClickListener(null);
    llRefundWayView = null;
    llAgentView.setOnClickListener(null);
    llAgentView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
