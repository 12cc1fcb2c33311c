/*
 * Looks up the activity's title, list, refresh, empty-state and hint views and assigns them to its
 * fields. Clicks on the confirm button, the address entry and the left top-bar button all go to
 * the activity's single onClick method. The constructor must run after the activity's layout is in
 * place, because each required lookup fails when its id is not found. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SetCourseScheduleNormalConditionActivity_ViewBinding implements Unbinder {
  private SetCourseScheduleNormalConditionActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131296436;

  /**
   * Keeps the address entry container so unbind can remove its click listener.
   */
  private View view2131298184;

  /**
   * Keeps the left top-bar button. The activity has no field for it, so this is the only reference
   * unbind can use to detach its listener.
   */
  private View view2131296435;

  @UiThread
  public SetCourseScheduleNormalConditionActivity_ViewBinding(
      SetCourseScheduleNormalConditionActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCourseScheduleNormalConditionActivity_ViewBinding(
      final SetCourseScheduleNormalConditionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then used both for the typed field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    view2131296436 = view;
    // The debouncing listener makes a quick repeated tap call onClick only once. The activity
    // tells the buttons apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_class_adress, "field 'mFlAddAdress' and method 'onClick'");
    target.mFlAddAdress = Utils.castView(view, R.id.ll_add_class_adress, "field 'mFlAddAdress'", FrameLayout.class);
    view2131298184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mIvEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'mIvEmptyView'", ImageView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mFlNoRealDataHint = Utils.findRequiredViewAsType(source, R.id.fl_no_real_data_hint, "field 'mFlNoRealDataHint'", FrameLayout.class);
    target.mFlHasRealDataHint = Utils.findRequiredViewAsType(source, R.id.fl_has_real_data_hint, "field 'mFlHasRealDataHint'", FrameLayout.class);
    target.mTvNoRealDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_real_data_hint, "field 'mTvNoRealDataHint'", TextView.class);
    target.mTvHasRealDataHint = Utils.findRequiredViewAsType(source, R.id.tv_has_real_data_hint, "field 'mTvHasRealDataHint'", TextView.class);
    // This button is bound only for its click and is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCourseScheduleNormalConditionActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the same activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mFlAddAdress = null;
    target.mRefreshLayout = null;
    target.mRvList = null;
    target.mIvEmptyView = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
    target.mFlNoRealDataHint = null;
    target.mFlHasRealDataHint = null;
    target.mTvNoRealDataHint = null;
    target.mTvHasRealDataHint = null;

    // Detaching each listener stops the views from holding the activity through the click closures
    // after unbind.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131298184.setOnClickListener(null);
    view2131298184 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
