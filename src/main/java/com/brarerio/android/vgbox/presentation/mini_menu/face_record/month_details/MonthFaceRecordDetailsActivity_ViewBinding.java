/*
 * Wires the activity's annotated fields to views found by id under a root view, casting each to
 * its declared type. Seven views get a debouncing click listener that forwards to onViewClicked,
 * and their references are kept so the listeners can be detached later. unbind nulls every field
 * and detaches every listener. It can run only once, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.brarerio.android.vgbox.R;

/**
 * Each view field keeps a clickable view so unbind can remove its listener.
 */
public class MonthFaceRecordDetailsActivity_ViewBinding implements Unbinder {
  private MonthFaceRecordDetailsActivity target;

  private View view2131297827;

  private View view2131301910;

  private View view2131297831;

  private View view2131297830;

  private View view2131297832;

  private View view2131297828;

  private View view2131296538;

  @UiThread
  public MonthFaceRecordDetailsActivity_ViewBinding(MonthFaceRecordDetailsActivity target) {
    // With no root given, lookups search the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthFaceRecordDetailsActivity_ViewBinding(final MonthFaceRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_month_face_record_details, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_month_face_record_details_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_month_face_record_details_avatar, "field 'ivAvatar'", ImageView.class);
    view2131297827 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_face_record_details_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_month_face_record_details_name, "field 'tvName'", TextView.class);
    view2131301910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_face_record_details_last_day, "field 'ivLastDay' and method 'onViewClicked'");
    target.ivLastDay = Utils.castView(view, R.id.iv_month_face_record_details_last_day, "field 'ivLastDay'", ImageView.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_face_record_details_date, "field 'tvTitleDate' and method 'onViewClicked'");
    target.tvTitleDate = Utils.castView(view, R.id.iv_month_face_record_details_date, "field 'tvTitleDate'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_face_record_details_next_day, "field 'ivNextDay' and method 'onViewClicked'");
    target.ivNextDay = Utils.castView(view, R.id.iv_month_face_record_details_next_day, "field 'ivNextDay'", ImageView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These bottom-row views are bound as fields only and get no click listener.
    target.tvBottomDate = Utils.findRequiredViewAsType(source, R.id.tv_month_face_record_details_bottom_date, "field 'tvBottomDate'", TextView.class);
    target.tvBottomConsume = Utils.findRequiredViewAsType(source, R.id.tv_month_face_record_details_bottom_consume, "field 'tvBottomConsume'", TextView.class);
    target.tvBottomDes = Utils.findRequiredViewAsType(source, R.id.tv_month_face_record_details_bottom_des, "field 'tvBottomDes'", TextView.class);
    target.ivBottomArrow = Utils.findRequiredViewAsType(source, R.id.iv_month_face_record_details_bottom_arrow, "field 'ivBottomArrow'", ImageView.class);
    // The back button and the bottom container are bound for clicks only, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.iv_month_face_record_details_back, "method 'onViewClicked'");
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_month_face_record_details_bottom, "method 'onViewClicked'");
    view2131296538 = view;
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
    MonthFaceRecordDetailsActivity target = this.target;
    // A second unbind fails loudly rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.calendarView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLastDay = null;
    target.tvTitleDate = null;
    target.ivNextDay = null;
    target.tvBottomDate = null;
    target.tvBottomConsume = null;
    target.tvBottomDes = null;
    target.ivBottomArrow = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131301910.setOnClickListener(null);
    view2131301910 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
