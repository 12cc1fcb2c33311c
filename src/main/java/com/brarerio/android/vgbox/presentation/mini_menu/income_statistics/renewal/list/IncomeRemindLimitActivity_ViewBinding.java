/*
 * Binds IncomeRemindLimitActivity's annotated fields and click handler to views under a source
 * view, defaulting to the window's decor view. The constructor looks up each required view, casts
 * it and stores it in the target. It also wires both top-bar buttons to target.onClick. unbind
 * reverses this, nulling every field and listener, and can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeRemindLimitActivity_ViewBinding implements Unbinder {
  private IncomeRemindLimitActivity target;

  /**
   * Kept so unbind can detach the click listeners it set on these two views.
   */
  private View topBarRightView;
  private View topBarLeftView;

  @UiThread
  public IncomeRemindLimitActivity_ViewBinding(IncomeRemindLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRemindLimitActivity_ViewBinding(final IncomeRemindLimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onClick'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    topBarRightView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on save does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onClick'");
    target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvEditNoticeTitlehint = Utils.findRequiredViewAsType(source, R.id.tv_edit_notice_titlehint, "field 'mTvEditNoticeTitlehint'", TextView.class);
    target.mEtHour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'mEtHour'", EditText.class);
    target.mEtDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'mEtDay'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRemindLimitActivity target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTopBarRight = null;
    target.mBtnTopBarLeft = null;
    target.mTitleBar = null;
    target.mTvEditNoticeTitlehint = null;
    target.mEtHour = null;
    target.mEtDay = null;
    target.mEtMoney = null;
    target.mTxtTitle = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
