/*
 * Binds a CalendarAttendanceRecFragment to its inflated layout. The constructor resolves the three
 * header TextViews plus the CalendarView and CalendarLayout by id into the fragment's fields. It
 * points all three header views at the fragment's single onClick, which switches on the view id.
 * unbind nulls those fields, removes the three listeners, and throws if called again after the
 * first release.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.brarerio.android.vgbox.R;

public class CalendarAttendanceRecFragment_ViewBinding implements Unbinder {
  private CalendarAttendanceRecFragment target;

  /**
   * This and the next two view references are held only so unbind can clear the listeners set in
   * the constructor.
   */
  private View viewTvLastMonth;

  private View viewTvDate;

  private View viewTvNextMonth;

  @UiThread
  public CalendarAttendanceRecFragment_ViewBinding(final CalendarAttendanceRecFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_last_month, "field 'mTvLastMonth' and method 'onClick'");
    target.mTvLastMonth = Utils.castView(view, R.id.tv_last_month, "field 'mTvLastMonth'", TextView.class);
    viewTvLastMonth = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap runs only one
    // month scroll in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_month, "field 'mTvNextMonth' and method 'onClick'");
    target.mTvNextMonth = Utils.castView(view, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
    viewTvNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAttendanceRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above instead of repeating
    // the cleanup.
    this.target = null;

    target.mTvLastMonth = null;
    target.mTvDate = null;
    target.mTvNextMonth = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;

    viewTvLastMonth.setOnClickListener(null);
    viewTvLastMonth = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvNextMonth.setOnClickListener(null);
    viewTvNextMonth = null;
  }
}
