/*
 * Looks up the activity's views from a root view and stores them in its fields. It also routes
 * four clickable views to the activity's single onClick handler through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses all of this
 * and may run only once, since the cleared target makes a second call throw. The four view fields
 * exist only so unbind can reach the clickable views again and detach their listeners.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class StuCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private StuCourseActivity target;

  /**
   * Holds the back image view so unbind can remove its click listener; the other three such fields
   * do the same for their views.
   */
  private View view2131297246;

  private View view2131300739;

  private View view2131300834;

  private View view2131300835;

  @UiThread
  public StuCourseActivity_ViewBinding(StuCourseActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar and app bar
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuCourseActivity_ViewBinding(final StuCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    // The debouncing listener ignores clicks that arrive while it is briefly disabled after a
    // click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, so the activity must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLession = Utils.findRequiredViewAsType(source, R.id.tv_lession, "field 'mTvLession'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attance_pay_record, "field 'mTvAttancePayRecord' and method 'onClick'");
    target.mTvAttancePayRecord = Utils.castView(view, R.id.tv_attance_pay_record, "field 'mTvAttancePayRecord'", TextView.class);
    view2131300739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'mTvBuyCourse' and method 'onClick'");
    target.mTvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    view2131300834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvCardCourse = Utils.findRequiredViewAsType(source, R.id.rv_card_course, "field 'mRvCardCourse'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'pb'", RelativeLayout.class);
    target.mImgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head_2, "field 'mImgHead2'", RoundImageViewEdge.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName2'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'mTvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course_2, "field 'mTvBuyCourse2' and method 'onClick'");
    target.mTvBuyCourse2 = Utils.castView(view, R.id.tv_buy_course_2, "field 'mTvBuyCourse2'", TextView.class);
    view2131300835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", Toolbar.class);
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released even if the activity object outlives
    // it.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvLession = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvAttancePayRecord = null;
    target.mTvBuyCourse = null;
    target.mRvCardCourse = null;
    target.pb = null;
    target.mImgHead2 = null;
    target.mTvName2 = null;
    target.mTvMoney2 = null;
    target.mTvBuyCourse2 = null;
    target.mAppBarLayout = null;
    target.mToolbarLayout = null;
    target.mRlHeadLayout = null;

    // The anonymous listeners capture target, so they are cleared as well, or the views would
    // still reference the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131300739.setOnClickListener(null);
    view2131300739 = null;
    view2131300834.setOnClickListener(null);
    view2131300834 = null;
    view2131300835.setOnClickListener(null);
    view2131300835 = null;
  }
}
