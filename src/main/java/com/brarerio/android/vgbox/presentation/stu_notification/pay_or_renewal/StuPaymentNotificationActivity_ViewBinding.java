package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal;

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
 * Binds the views and click handlers of StuPaymentNotificationActivity; unbind reverses it.
 */
public class StuPaymentNotificationActivity_ViewBinding implements Unbinder {
  private StuPaymentNotificationActivity target;

  private View view2131297751;

  private View view2131302211;

  private View view2131297053;

  @UiThread
  public StuPaymentNotificationActivity_ViewBinding(StuPaymentNotificationActivity target) {
    // Searches the decor view, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuPaymentNotificationActivity_ViewBinding(
      final StuPaymentNotificationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_pay_or_nenewal, "field 'mTvPayAndRenewal' and method 'onClick'");
    target.mTvPayAndRenewal = Utils.castView(view, R.id.tv_pay_or_nenewal, "field 'mTvPayAndRenewal'", TextView.class);
    view2131302211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here fl_notification is the clickable notification tab, unlike the schedule screen, which
    // uses tv_notification.
    view = Utils.findRequiredView(source, R.id.fl_notification, "field 'mFlNotification' and method 'onClick'");
    target.mFlNotification = Utils.castView(view, R.id.fl_notification, "field 'mFlNotification'", FrameLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only looked up; it takes no clicks.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuPaymentNotificationActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mViewPager = null;
    target.mTvPayAndRenewal = null;
    target.mFlNotification = null;
    target.mTvNum = null;

    // Clearing the listeners drops their hold on the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131302211.setOnClickListener(null);
    view2131302211 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
