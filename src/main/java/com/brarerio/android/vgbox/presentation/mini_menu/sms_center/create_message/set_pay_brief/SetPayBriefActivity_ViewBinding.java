/*
 * Finds the views of SetPayBriefActivity, stores them in its annotated fields, and sends clicks on
 * the two brief rows and the finish button to its onViewClicked. Each clickable view is also kept
 * in a private field so that unbind can detach its listener. unbind then clears the activity's
 * view fields and can run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.set_pay_brief;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetPayBriefActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private SetPayBriefActivity target;

  private View view2131299516;

  private View view2131299517;

  private View view2131297751;

  @UiThread
  public SetPayBriefActivity_ViewBinding(SetPayBriefActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayBriefActivity_ViewBinding(final SetPayBriefActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the message
    // string names the field or method for that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBrief1 = Utils.findRequiredViewAsType(source, R.id.tv_brief_1, "field 'mTvBrief1'", TextView.class);
    // One lookup serves both the field and the click handler, so the row is found, cast and kept
    // once.
    view = Utils.findRequiredView(source, R.id.rl_brief_1, "field 'mRlBrief1' and method 'onViewClicked'");
    target.mRlBrief1 = Utils.castView(view, R.id.rl_brief_1, "field 'mRlBrief1'", RelativeLayout.class);
    view2131299516 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBrief2 = Utils.findRequiredViewAsType(source, R.id.tv_brief_2, "field 'mTvBrief2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_brief_2, "field 'mRlBrief2' and method 'onViewClicked'");
    target.mRlBrief2 = Utils.castView(view, R.id.rl_brief_2, "field 'mRlBrief2'", RelativeLayout.class);
    view2131299517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button has no field; only its listener is wired, and the view is kept so unbind
    // can detach it.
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
    SetPayBriefActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBrief1 = null;
    target.mRlBrief1 = null;
    target.mTvBrief2 = null;
    target.mRlBrief2 = null;

    // Removing the listeners drops their references to the activity.
    view2131299516.setOnClickListener(null);
    view2131299516 = null;
    view2131299517.setOnClickListener(null);
    view2131299517 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
