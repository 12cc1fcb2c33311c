/*
 * Connects SetFurloughTimeActivity's annotated fields and click handler to the views in a layout,
 * and undoes that wiring on unbind. The constructor finds the title, save, start-date, end-date
 * and back views by id. It stores each one the activity declares a field for. Clicks on the four
 * clickable views are routed to the single onViewClicked method, which switches on the view id.
 * unbind clears the fields and listeners, and it works only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.furlough_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetFurloughTimeActivity_ViewBinding implements Unbinder {
  private SetFurloughTimeActivity target;

  private View viewTvSave;

  private View viewTvStartTimeYMD;

  private View viewTvEndTimeYMD;

  private View viewImgBack;

  @UiThread
  public SetFurloughTimeActivity_ViewBinding(SetFurloughTimeActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFurloughTimeActivity_ViewBinding(final SetFurloughTimeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable view is looked up once and cast to the activity field's type. It is then kept
    // in a local field for unbind and given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If this id is missing, the lookup throws with the quoted description, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_start_time_YMD, "field 'tvStartTimeYMD' and method 'onViewClicked'");
    target.tvStartTimeYMD = Utils.castView(view, R.id.tv_start_time_YMD, "field 'tvStartTimeYMD'", TextView.class);
    viewTvStartTimeYMD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time_YMD, "field 'tvEndTimeYMD' and method 'onViewClicked'");
    target.tvEndTimeYMD = Utils.castView(view, R.id.tv_end_time_YMD, "field 'tvEndTimeYMD'", TextView.class);
    viewTvEndTimeYMD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image has no field in the activity; it is bound only for its click and kept here
    // only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    SetFurloughTimeActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.tvStartTimeYMD = null;
    target.tvEndTimeYMD = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity, after unbind.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvStartTimeYMD.setOnClickListener(null);
    viewTvStartTimeYMD = null;
    viewTvEndTimeYMD.setOnClickListener(null);
    viewTvEndTimeYMD = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
