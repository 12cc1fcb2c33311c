/*
 * Looks up 23 views of the student-based scheduling screen, including the custom and real student
 * layouts, hints, search box, two lists, refresh and progress views, bottom bar and empty views,
 * and assigns each to a field of the activity. Five of them are also clickable and forward to the
 * activity's one onClick method: the finish icon, the type selector, the select-all check image,
 * the "all" label and the confirm label. The activity must have its layout set before
 * construction, because each required lookup fails on a missing id. unbind nulls all 23 fields and
 * the five listener holders, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SetCourseScheduleWayByStuActivity_ViewBinding implements Unbinder {
  private SetCourseScheduleWayByStuActivity target;

  /**
   * Keeps the finish icon so its listener can be detached in unbind.
   */
  private View view2131297751;

  /**
   * Keeps the type selector container for detaching its listener.
   */
  private View view2131297107;

  /**
   * Keeps the select-all check image for detaching its listener.
   */
  private View view2131296518;

  /**
   * Keeps the "all" label for detaching its listener.
   */
  private View view2131300677;

  /**
   * Keeps the confirm label for detaching its listener.
   */
  private View view2131301075;

  @UiThread
  public SetCourseScheduleWayByStuActivity_ViewBinding(
      SetCourseScheduleWayByStuActivity target) {
    // Searches from the window's decor view, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCourseScheduleWayByStuActivity_ViewBinding(
      final SetCourseScheduleWayByStuActivity target, View source) {
    this.target = target;

    View view;
    target.mLlCustomStuLayout = Utils.findRequiredViewAsType(source, R.id.ll_custom_stu_layout, "field 'mLlCustomStuLayout'", LinearLayout.class);
    target.mLlRealStuLayout = Utils.findRequiredViewAsType(source, R.id.ll_real_stu_layout, "field 'mLlRealStuLayout'", LinearLayout.class);
    target.mFlHasStuHint = Utils.findRequiredViewAsType(source, R.id.fl_has_stu_hint, "field 'mFlHasStuHint'", FrameLayout.class);
    target.mFlCustomHint = Utils.findRequiredViewAsType(source, R.id.fl_custom_hint, "field 'mFlCustomHint'", FrameLayout.class);
    // Each clickable view is looked up once and reused for both the field cast and the listener,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // The debouncing listener makes a rapid double tap call onClick only once. onClick receives
    // the tapped view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mRvCustomStu = Utils.findRequiredViewAsType(source, R.id.rv_stu_custom, "field 'mRvCustomStu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuName'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_stu_list, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mFlSelectStuContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_stu_container, "field 'mFlSelectStuContainer'", FrameLayout.class);
    // The check image and the "all" label next to it are bound separately but both route to
    // onClick. The activity has to handle both ids if tapping either one should select everything.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view2131300677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131301075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mEmptyViewAll = Utils.findRequiredViewAsType(source, R.id.empty_view_all, "field 'mEmptyViewAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCourseScheduleWayByStuActivity target = this.target;
    // The binding is single-use: a second unbind hits a null target and throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing its views once it is unbound. Any
    // later use of these fields in the activity will see null.
    target.mLlCustomStuLayout = null;
    target.mLlRealStuLayout = null;
    target.mFlHasStuHint = null;
    target.mFlCustomHint = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mRvCustomStu = null;
    target.mFlType = null;
    target.mEtStuName = null;
    target.mTvType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mPb = null;
    target.mRlPb = null;
    target.mFlSelectStuContainer = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvConfirm = null;
    target.mRlSend = null;
    target.mLlBottom = null;
    target.mEmptyView = null;
    target.mEmptyViewAll = null;

    // Each listener is removed before its holder is cleared. The holder is the only path to the
    // view here, because the target reference was already dropped.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131300677.setOnClickListener(null);
    view2131300677 = null;
    view2131301075.setOnClickListener(null);
    view2131301075 = null;
  }
}
