/*
 * Connects the activity's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id through required lookups and stores the three clickable views. It
 * routes clicks on those views through debouncing listeners to the activity's onClick. unbind
 * reverses all of this by clearing the fields and listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class DoAdjustActivity_ViewBinding implements Unbinder {
  private DoAdjustActivity target;

  private View btnTopBarRightView;
  private View tvSelectClassView;
  private View btnTopBarLeftView;

  @UiThread
  public DoAdjustActivity_ViewBinding(DoAdjustActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoAdjustActivity_ViewBinding(final DoAdjustActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the mTvConfirm field and its click handler. The description
    // string names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    btnTopBarRightView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap reaches onClick once.
    // onClick then tells the button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_class, "field 'mTvSelectClass' and method 'onClick'");
    target.mTvSelectClass = Utils.castView(view, R.id.tv_select_class, "field 'mTvSelectClass'", TextView.class);
    tvSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, because it is only used as the anchor for the class popup.
    target.mVPopTargetView = Utils.findRequiredView(source, R.id.v_pop_target_view, "field 'mVPopTargetView'");
    target.mRvAdjustList = Utils.findRequiredViewAsType(source, R.id.rv_adjust_list, "field 'mRvAdjustList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mFlSelectClass = Utils.findRequiredViewAsType(source, R.id.fl_select_class, "field 'mFlSelectClass'", FrameLayout.class);
    // The back button gets no field, only a listener, which is why it is held separately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    btnTopBarLeftView = view;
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
    DoAdjustActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvSelectClass = null;
    target.mVPopTargetView = null;
    target.mRvAdjustList = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;
    target.mTvHint = null;
    target.mFlSelectClass = null;

    // Removing the listeners drops the references from the views back to the activity held by the
    // click callbacks.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    tvSelectClassView.setOnClickListener(null);
    tvSelectClassView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
