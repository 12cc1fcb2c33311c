/*
 * Looks up the holiday and birthday wishes screen's views inside a source view, stores them in the
 * activity's fields, and routes clicks on five views to the activity's single onViewClicked
 * method, which receives the clicked view so it can tell them apart. The constructor does all the
 * binding at once. unbind reverses it by clearing the activity fields and detaching each click
 * listener, and it may run only once per binding. The five view fields below keep the clickable
 * views reachable after the activity's own fields have been cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HolidayBirthdayWishesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private HolidayBirthdayWishesActivity target;

  /**
   * Each of these holds one view that received a click listener, so unbind can detach it. Only the
   * message notice layout is also stored in an activity field.
   */
  private View view2131299761;

  private View view2131297751;

  private View view2131297695;

  private View view2131299682;

  private View view2131300618;

  @UiThread
  public HolidayBirthdayWishesActivity_ViewBinding(HolidayBirthdayWishesActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups fail because the views are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayBirthdayWishesActivity_ViewBinding(final HolidayBirthdayWishesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsgNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice_num, "field 'tvMsgNoticeNum'", TextView.class);
    // The message notice layout is looked up once as a plain View. castView then checks its type
    // for the field, and the same object serves as the click source.
    view = Utils.findRequiredView(source, R.id.rl_msg_notice, "field 'rlMsgNotice' and method 'onViewClicked'");
    target.rlMsgNotice = Utils.castView(view, R.id.rl_msg_notice, "field 'rlMsgNotice'", RelativeLayout.class);
    view2131299761 = view;
    // The debouncing listener briefly ignores further clicks after one is handled. Every click is
    // forwarded with the clicked view, so onViewClicked must branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHolidayWishes = Utils.findRequiredViewAsType(source, R.id.ll_holiday_wishes, "field 'llHolidayWishes'", LinearLayout.class);
    target.rvHolidayWishes = Utils.findRequiredViewAsType(source, R.id.rv_holiday_wishes, "field 'rvHolidayWishes'", RecyclerView.class);
    target.rvBirthdayWishes = Utils.findRequiredViewAsType(source, R.id.rv_birthday_wishes, "field 'rvBirthdayWishes'", RecyclerView.class);
    target.mTvEmptyViewNoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_no_birthday, "field 'mTvEmptyViewNoBirthday'", TextView.class);
    target.llBirthdayWishes = Utils.findRequiredViewAsType(source, R.id.ll_birthday_wishes, "field 'llBirthdayWishes'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The close view is bound only for clicks and has no activity field. The reference kept here
    // is the only one the binding holds.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_book, "method 'onViewClicked'");
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_holiday_wishes_all, "method 'onViewClicked'");
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_birthday_wishes, "method 'onViewClicked'");
    view2131300618 = view;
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
    HolidayBirthdayWishesActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsgNoticeNum = null;
    target.rlMsgNotice = null;
    target.llHolidayWishes = null;
    target.rvHolidayWishes = null;
    target.rvBirthdayWishes = null;
    target.mTvEmptyViewNoBirthday = null;
    target.llBirthdayWishes = null;
    target.llRefresh = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, and
    // those listeners capture the activity.
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131300618.setOnClickListener(null);
    view2131300618 = null;
  }
}
