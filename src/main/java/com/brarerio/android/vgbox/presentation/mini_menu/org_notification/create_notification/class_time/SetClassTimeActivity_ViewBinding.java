/*
 * Looks up the views of SetClassTimeActivity by resource id, assigns them to its fields, and
 * routes clicks on the save view, the four start and end time views and the back view to the
 * activity's single onViewClicked handler. That handler tells the views apart by the clicked view.
 * Two colour fields are resolved from resources in the same pass. The constructor does all the
 * binding; unbind reverses it, may run only once, and leaves the activity's view fields null with
 * every click listener removed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_time;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Each clickable view is kept in its own field so unbind can detach its listener, because the back
 * view has no activity field to reach it through.
 */
public class SetClassTimeActivity_ViewBinding implements Unbinder {
  private SetClassTimeActivity target;
  private View viewTvSave;
  private View viewTvStartTimeYMD;
  private View viewTvStartTimeHM;
  private View viewTvEndTimeYMD;
  private View viewTvEndTimeHM;
  private View viewImgBack;

  @UiThread
  public SetClassTimeActivity_ViewBinding(SetClassTimeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassTimeActivity_ViewBinding(SetClassTimeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so a layout change shows up at bind time instead of as a later null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // dispatched, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time_YMD, "field 'tvStartTimeYMD' and method 'onViewClicked'");
    target.tvStartTimeYMD = Utils.castView(view, R.id.tv_start_time_YMD, "field 'tvStartTimeYMD'", TextView.class);
    viewTvStartTimeYMD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time_HM, "field 'tvStartTimeHM' and method 'onViewClicked'");
    target.tvStartTimeHM = Utils.castView(view, R.id.tv_start_time_HM, "field 'tvStartTimeHM'", TextView.class);
    viewTvStartTimeHM = view;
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
    view = Utils.findRequiredView(source, R.id.tv_end_time_HM, "field 'tvEndTimeHM' and method 'onViewClicked'");
    target.tvEndTimeHM = Utils.castView(view, R.id.tv_end_time_HM, "field 'tvEndTimeHM'", TextView.class);
    viewTvEndTimeHM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is bound only for its click, so nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The colours are read once from the source view's context and stay fixed until the next bind.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetClassTimeActivity target = this.target;
    // A second unbind fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.tvStartTimeYMD = null;
    target.tvStartTimeHM = null;
    target.tvEndTimeYMD = null;
    target.tvEndTimeHM = null;

    // Listeners are removed because each anonymous listener reaches the activity through target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvStartTimeYMD.setOnClickListener(null);
    viewTvStartTimeYMD = null;
    viewTvStartTimeHM.setOnClickListener(null);
    viewTvStartTimeHM = null;
    viewTvEndTimeYMD.setOnClickListener(null);
    viewTvEndTimeYMD = null;
    viewTvEndTimeHM.setOnClickListener(null);
    viewTvEndTimeHM = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
