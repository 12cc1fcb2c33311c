/*
 * Connects AllHolidayActivity's view fields to views found under a root view and sends clicks on
 * the finish icon to onViewClicked. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AllHolidayActivity_ViewBinding implements Unbinder {
  private AllHolidayActivity target;

  /**
   * Holds the finish view so unbind can remove its click listener.
   */
  private View view2131297751;

  @UiThread
  public AllHolidayActivity_ViewBinding(AllHolidayActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHolidayActivity_ViewBinding(final AllHolidayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, with the
    // quoted field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener drops rapid repeated clicks, so finish is not triggered twice by one
    // tap.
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
    AllHolidayActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNoticeNum = null;
    target.recyclerView = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
