/*
 * Binds PrivatelyRemindActivity's views for ButterKnife. The constructor looks up each required
 * view under source, assigns the typed fields on the activity, and for five views installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it clears the
 * activity fields and the listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PrivatelyRemindActivity_ViewBinding implements Unbinder {
  private PrivatelyRemindActivity target;

  private View saveView;
  private View llSetRemindTimeView;
  private View rlSetRemindTimeView;
  private View ivFinishView;
  private View rlSelectRemindTypeView;

  @UiThread
  public PrivatelyRemindActivity_ViewBinding(PrivatelyRemindActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivatelyRemindActivity_ViewBinding(final PrivatelyRemindActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // tv_save is both a field and a click target, so it is fetched once, cast for the field, and
    // kept in saveView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_select_remind_type, "field 'mTvRemindType'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtContent'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_remind_time, "field 'mLlSetRemindTime' and method 'onViewClicked'");
    target.mLlSetRemindTime = Utils.castView(view, R.id.ll_set_remind_time, "field 'mLlSetRemindTime'", LinearLayout.class);
    llSetRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_remind_time, "field 'mRlSetRemindTime' and method 'onViewClicked'");
    target.mRlSetRemindTime = Utils.castView(view, R.id.rl_set_remind_time, "field 'mRlSetRemindTime'", RelativeLayout.class);
    rlSetRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_finish and rl_select_remind_type have no activity field; they are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_remind_type, "method 'onViewClicked'");
    rlSelectRemindTypeView = view;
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
    PrivatelyRemindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mTvRemindType = null;
    target.mEtContent = null;
    target.mRvImages = null;
    target.mLlSetRemindTime = null;
    target.mTvRepeatType = null;
    target.mRlSetRemindTime = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    saveView.setOnClickListener(null);
    saveView = null;
    llSetRemindTimeView.setOnClickListener(null);
    llSetRemindTimeView = null;
    rlSetRemindTimeView.setOnClickListener(null);
    rlSetRemindTimeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlSelectRemindTypeView.setOnClickListener(null);
    rlSelectRemindTypeView = null;
  }
}
