/*
 * Connects TeaPunchInStatisticActivity's annotated fields to views in a view tree and routes
 * clicks on the finish button and the two tab containers to the activity's onClick. The
 * one-argument constructor uses the activity window's decor view as that tree. Binding and unbind
 * are marked for the UI thread. unbind clears every field and listener and can succeed only once
 * per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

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

public class TeaPunchInStatisticActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private TeaPunchInStatisticActivity target;

  /**
   * These three keep the clickable views so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewIvFinish;

  private View viewRlByDay;

  private View viewRlByMonth;

  @UiThread
  public TeaPunchInStatisticActivity_ViewBinding(TeaPunchInStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaPunchInStatisticActivity_ViewBinding(final TeaPunchInStatisticActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree, with a message naming the field
    // and method, so a layout without any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read and take no clicks are found and cast in a single call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvByDay = Utils.findRequiredViewAsType(source, R.id.tv_by_day, "field 'mTvByDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_day, "field 'mRlByDay' and method 'onClick'");
    target.mRlByDay = Utils.castView(view, R.id.rl_by_day, "field 'mRlByDay'", RelativeLayout.class);
    viewRlByDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvByMonth = Utils.findRequiredViewAsType(source, R.id.tv_by_month, "field 'mTvByMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_month, "field 'mRlByMonth' and method 'onClick'");
    target.mRlByMonth = Utils.castView(view, R.id.rl_by_month, "field 'mRlByMonth'", RelativeLayout.class);
    viewRlByMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInStatisticActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvByDay = null;
    target.mRlByDay = null;
    target.mTvByMonth = null;
    target.mRlByMonth = null;
    target.mLlTab = null;
    target.mViewPager = null;

    // Detaching the listeners drops their reference to the activity, since each anonymous listener
    // captures target.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewRlByDay.setOnClickListener(null);
    viewRlByDay = null;
    viewRlByMonth.setOnClickListener(null);
    viewRlByMonth = null;
  }
}
