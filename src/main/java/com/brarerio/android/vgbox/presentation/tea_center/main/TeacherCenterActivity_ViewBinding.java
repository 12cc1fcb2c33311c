/*
 * Looks up the views of a teacher-center screen in an inflated layout and stores them in the
 * activity's fields. The constructor also gives nine of those views click listeners that all
 * forward to the activity's single onClick handler, and it reads five colour resources into the
 * activity's int fields. unbind reverses this: it nulls every view field on the activity, removes
 * the nine listeners and clears its own references. The constructor must run once after the layout
 * exists, and unbind may run at most once after that.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

/**
 * Holds the activity plus the nine clickable views, so that unbind can later detach exactly the
 * listeners the constructor attached.
 */
public class TeacherCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how unbind detects a second
   * call.
   */
  private TeacherCenterActivity target;

  /**
   * This field and the eight like it keep a reference to each view that got a click listener,
   * because unbind has to call setOnClickListener(null) on those same view objects.
   */
  private View viewImgBack;

  private View viewIvSetting;

  private View viewIvAdd;

  private View viewImgHead;

  private View viewCardTeaInfo;

  private View viewRlPunchInfo;

  private View viewSortBar;

  private View viewFlStatisticBar;

  private View viewLlClickHint;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups below will fail.
   */
  @UiThread
  public TeacherCenterActivity_ViewBinding(TeacherCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any of these ids, or holding a view of
   * another type, stops binding with an exception instead of leaving a field null.
   */
  @UiThread
  public TeacherCenterActivity_ViewBinding(final TeacherCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when R.id.img_back is absent from
    // source, and it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    // castView checks the found view against ImageView, so a layout that uses another widget type
    // for this id fails here rather than at a later use.
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Each of the nine listeners passes the clicked view to the same target.onClick, so that
    // method has to branch on the view's id; the debouncing base class drops repeat clicks that
    // arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class,
    // because unbind only needs to null the activity's field.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", RoundCornerImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    // The field named mTvPhone is bound to R.id.tv_last_login; the id, not the field name, decides
    // which view is used.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvPunchCardTime = Utils.findRequiredViewAsType(source, R.id.tv_punch_card_time, "field 'mTvPunchCardTime'", TextView.class);
    target.mTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
    target.mIvArrowWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_arrow_work_status, "field 'mIvArrowWorkStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_tea_info, "field 'mCardTeaInfo' and method 'onClick'");
    target.mCardTeaInfo = Utils.castView(view, R.id.card_tea_info, "field 'mCardTeaInfo'", CardView.class);
    viewCardTeaInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_punch_info, "field 'mRlPunchInfo' and method 'onClick'");
    target.mRlPunchInfo = Utils.castView(view, R.id.rl_punch_info, "field 'mRlPunchInfo'", RelativeLayout.class);
    viewRlPunchInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTeaCount = Utils.findRequiredViewAsType(source, R.id.tv_tea_count, "field 'mTvTeaCount'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_bar, "field 'mSortBar' and method 'onClick'");
    target.mSortBar = Utils.castView(view, R.id.sort_bar, "field 'mSortBar'", FrameLayout.class);
    viewSortBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvTeaList = Utils.findRequiredViewAsType(source, R.id.rv_tea_list, "field 'mRvTeaList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_statistic_bar, "field 'mFlStatisticBar' and method 'onClick'");
    target.mFlStatisticBar = Utils.castView(view, R.id.fl_statistic_bar, "field 'mFlStatisticBar'", FrameLayout.class);
    viewFlStatisticBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_hint, "field 'mLlClickHint' and method 'onClick'");
    target.mLlClickHint = Utils.castView(view, R.id.ll_click_hint, "field 'mLlClickHint'", LinearLayout.class);
    viewLlClickHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The colours are resolved through the layout's own context, so themed or
    // configuration-specific colour resources match the inflated views.
    Context context = source.getContext();
    // ContextCompat.getColor gives the resolved ARGB int, so the activity's colour fields hold
    // plain values and not resource ids.
    target.color_orange = ContextCompat.getColor(context, R.color.holo_orange);
    target.color_green = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.color_bule = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_red = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the field can be cleared first and the views still reset through the
    // activity afterwards.
    TeacherCenterActivity target = this.target;
    // A second unbind, or any unbind after the first, throws here because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views of a layout that is
    // being torn down; after this, any code in the activity that touches these fields sees null.
    target.mImgBack = null;
    target.mIvSetting = null;
    target.mIvAdd = null;
    target.mRoot = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvRoleName = null;
    target.mTvTeaLabel = null;
    target.mTvPhone = null;
    target.mIvArrow = null;
    target.mTvPunchCardTime = null;
    target.mTvWorkStatus = null;
    target.mIvArrowWorkStatus = null;
    target.mCardTeaInfo = null;
    target.mRlPunchInfo = null;
    target.mTvTeaCount = null;
    target.mTvSort = null;
    target.mSortBar = null;
    target.mRvTeaList = null;
    target.mRefreshLayout = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mFlStatisticBar = null;
    target.mLlClickHint = null;

    // Removing each listener cuts the link from the view back to the activity, since every
    // anonymous listener captured target; the stored view is then nulled so this binding keeps no
    // views either.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewCardTeaInfo.setOnClickListener(null);
    viewCardTeaInfo = null;
    viewRlPunchInfo.setOnClickListener(null);
    viewRlPunchInfo = null;
    viewSortBar.setOnClickListener(null);
    viewSortBar = null;
    viewFlStatisticBar.setOnClickListener(null);
    viewFlStatisticBar = null;
    viewLlClickHint.setOnClickListener(null);
    viewLlClickHint = null;
  }
}
