/*
 * Connects the annotated fields of HourDeductionActivity to views found in its layout and attaches
 * click listeners that forward to onViewClicked. The constructor fills every field and fails if a
 * required view is missing or has the wrong type. unbind() undoes this once, clearing the fields
 * and detaching the listeners. The four clickable views are kept in their own fields so that
 * unbind can still reach them after the activity's fields are cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;

public class HourDeductionActivity_ViewBinding implements Unbinder {
  private HourDeductionActivity target;

  /**
   * Kept so unbind can remove the listener; it is set to the same view as target.ivTopAvatar.
   */
  private View viewTopAvatar;

  private View viewBottom;

  private View viewFinish;

  private View viewTop;

  @UiThread
  public HourDeductionActivity_ViewBinding(HourDeductionActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourDeductionActivity_ViewBinding(final HourDeductionActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has a different type; the quoted description names
    // the field in that error.
    target.tvTitleUp = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_title_up, "field 'tvTitleUp'", TextView.class);
    target.tvTitleDown = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_title_down, "field 'tvTitleDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hour_deduction_top_avatar, "field 'ivTopAvatar' and method 'onViewClicked'");
    target.ivTopAvatar = Utils.castView(view, R.id.iv_hour_deduction_top_avatar, "field 'ivTopAvatar'", ImageView.class);
    viewTopAvatar = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked is not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_top_name, "field 'tvTopName'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_top_time, "field 'tvTopTime'", TextView.class);
    target.tvTopDuration = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_top_duration, "field 'tvTopDuration'", TextView.class);
    target.tvTopTimes = Utils.findRequiredViewAsType(source, R.id.tv_hour_deduction_top_punch_times, "field 'tvTopTimes'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout_common_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_common_list, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The same view serves both as the clBottom field and as a click target that opens the month
    // details.
    view = Utils.findRequiredView(source, R.id.cl_hour_deduction_bottom, "field 'clBottom' and method 'onViewClicked'");
    target.clBottom = Utils.castView(view, R.id.cl_hour_deduction_bottom, "field 'clBottom'", ConstraintLayout.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_hour_deduction_bottom, "field 'rvBottom'", MaxHeightRecyclerView.class);
    // iv_finish and cl_hour_deduction_top have no field in the activity; they are looked up only
    // to attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_hour_deduction_top, "method 'onViewClicked'");
    viewTop = view;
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
    HourDeductionActivity target = this.target;
    // A second call throws, because target is cleared at the very start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleUp = null;
    target.tvTitleDown = null;
    target.ivTopAvatar = null;
    target.tvTopName = null;
    target.tvTopTime = null;
    target.tvTopDuration = null;
    target.tvTopTimes = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.clBottom = null;
    target.rvBottom = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    viewTopAvatar.setOnClickListener(null);
    viewTopAvatar = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
