package com.brarerio.android.vgbox.presentation.stu_notification.course_arrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds the views and click handlers of StuCourseArrangeNotificationActivity; unbind reverses it.
 */
public class StuCourseArrangeNotificationActivity_ViewBinding implements Unbinder {
  private StuCourseArrangeNotificationActivity target;

  private View view2131297751;

  private View view2131301134;

  private View view2131302014;

  @UiThread
  public StuCourseArrangeNotificationActivity_ViewBinding(
      StuCourseArrangeNotificationActivity target) {
    // The activity's decor view is the search root, so every id must be in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuCourseArrangeNotificationActivity_ViewBinding(
      final StuCourseArrangeNotificationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so unbind can clear the listener.
    view2131297751 = view;
    // Clicks on any debounced view are ignored until the main thread has run once after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
        ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_course_arrange, "field 'mTvCourseArrange' and method 'onClick'");
    target.mTvCourseArrange = Utils.castView(view, R.id.tv_course_arrange, "field 'mTvCourseArrange'", TextView.class);
    view2131301134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification' and method 'onClick'");
    target.mTvNotification = Utils.castView(view, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    view2131302014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_num and fl_notification are only looked up; no click handler is attached to them.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mFlNotification = Utils.findRequiredViewAsType(source, R.id.fl_notification, "field 'mFlNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangeNotificationActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mViewPager = null;
    target.mTvCourseArrange = null;
    target.mTvNotification = null;
    target.mTvNum = null;
    target.mFlNotification = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131301134.setOnClickListener(null);
    view2131301134 = null;
    view2131302014.setOnClickListener(null);
    view2131302014 = null;
  }
}
