/*
 * Binds the fragment's refresh layout, course list, empty and hint texts, bottom bar and three
 * clickable controls to views found in the given source view, and clears them again in unbind. The
 * constructor writes each view into a field of the target and gives the select-all image and the
 * two text actions one shared click handler. Each clickable view is also kept here, so unbind can
 * detach its listener after clearing the target's fields.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class PersonCollageCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to reject a second
   * call.
   */
  private PersonCollageCourseFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners, which capture the target.
   */
  private View mCkAllView;
  private View mTvRatesView;
  private View mTvRefundView;

  @UiThread
  public PersonCollageCourseFragment_ViewBinding(final PersonCollageCourseFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it long enough to cast it, keep it and attach its
    // listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvCourseStatus = Utils.findRequiredViewAsType(source, R.id.rv_people_collage_course, "field 'mRvCourseStatus'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmpty'", TextView.class);
    target.mTvHandleHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHandleHint'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // Found as a plain View rather than by type, because the same instance is kept below for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onViewClicked'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    mCkAllView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same target method, which must tell them apart by the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rates, "field 'mTvRates' and method 'onViewClicked'");
    target.mTvRates = Utils.castView(view, R.id.tv_rates, "field 'mTvRates'", TextView.class);
    mTvRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
    target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    mTvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCollageCourseFragment target = this.target;
    // A second unbind fails fast here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvCourseStatus = null;
    target.mTvEmpty = null;
    target.mTvHandleHint = null;
    target.mRlBottom = null;
    target.mCkAll = null;
    target.mTvNum = null;
    target.mTvRates = null;
    target.mTvRefund = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the views no longer keep it reachable.
    mCkAllView.setOnClickListener(null);
    mCkAllView = null;
    mTvRatesView.setOnClickListener(null);
    mTvRatesView = null;
    mTvRefundView.setOnClickListener(null);
    mTvRefundView = null;
  }
}
