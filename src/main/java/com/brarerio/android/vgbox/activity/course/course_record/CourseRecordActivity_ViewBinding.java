/*
 * Binds CourseRecordActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the back image and both tab containers to the activity's onClick. Each required
 * lookup throws when its id is missing or the view has the wrong type, and the description string
 * names the field in that error. unbind reverses the work by clearing the fields and detaching the
 * listeners, and it can succeed only once.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private CourseRecordActivity target;

  /**
   * These hold the three clickable views so that unbind can still detach their listeners after the
   * activity's fields have been cleared.
   */
  private View imgBackView;
  private View rlTabCheckView;
  private View rlTabPayView;

  @UiThread
  public CourseRecordActivity_ViewBinding(CourseRecordActivity activity) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found under it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second click that arrives while an earlier one is still
    // being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTabCheck = Utils.findRequiredViewAsType(source, R.id.tv_tab_check, "field 'mTvTabCheck'", TextView.class);
    // The underline views are declared as plain View, so no cast is needed.
    target.mLineTab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'mLineTab1'");
    view = Utils.findRequiredView(source, R.id.rl_tab_check, "field 'mRlTabCheck' and method 'onClick'");
    target.mRlTabCheck = Utils.castView(view, R.id.rl_tab_check, "field 'mRlTabCheck'", RelativeLayout.class);
    rlTabCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTabPay = Utils.findRequiredViewAsType(source, R.id.tv_tab_pay, "field 'mTvTabPay'", TextView.class);
    target.mLineTab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'mLineTab2'");
    view = Utils.findRequiredView(source, R.id.rl_tab_pay, "field 'mRlTabPay' and method 'onClick'");
    target.mRlTabPay = Utils.castView(view, R.id.rl_tab_pay, "field 'mRlTabPay'", RelativeLayout.class);
    rlTabPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mRecordTitlebar = Utils.findRequiredViewAsType(source, R.id.record_titlebar, "field 'mRecordTitlebar'", RelativeLayout.class);
    target.mVpRecord = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTabCheck = null;
    target.mLineTab1 = null;
    target.mRlTabCheck = null;
    target.mTvTabPay = null;
    target.mLineTab2 = null;
    target.mRlTabPay = null;
    target.mLlTab = null;
    target.mRecordTitlebar = null;
    target.mVpRecord = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlTabCheckView.setOnClickListener(null);
    rlTabCheckView = null;
    rlTabPayView.setOnClickListener(null);
    rlTabPayView = null;
  }
}
