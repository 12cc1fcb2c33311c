/*
 * Binds the views of IncomeCourseConsumeFragment, found by id in a given root view, to the
 * fragment's fields. Clicks on fl_class and fl_type go to the fragment's onClick. Those two views
 * are kept here so that unbind can later detach their listeners. unbind nulls the fragment's seven
 * view fields, and it throws if the bindings were already cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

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
import com.brarerio.android.vgbox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IncomeCourseConsumeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IncomeCourseConsumeFragment target;

  /**
   * Holds fl_class so unbind can remove its listener. The field below does the same for fl_type.
   */
  private View view2131365530;

  private View view2131364149;

  /**
   * There is only this constructor, because a fragment has no window of its own. The caller passes
   * the fragment's inflated root, which must contain every id bound below.
   */
  @UiThread
  public IncomeCourseConsumeFragment_ViewBinding(final IncomeCourseConsumeFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type stops binding with an error that
    // names the field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_class, "field 'mFlClass' and method 'onClick'");
    target.mFlClass = Utils.castView(view, R.id.fl_class, "field 'mFlClass'", FrameLayout.class);
    view2131365530 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    view2131364149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeCourseConsumeFragment target = this.target;
    // Throws on a second call, since the fragment's fields would already have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mFlClass = null;
    target.mFlType = null;
    target.mTvClassName = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;

    // The listeners are removed so these views stop referring to the fragment through them.
    view2131365530.setOnClickListener(null);
    view2131365530 = null;
    view2131364149.setOnClickListener(null);
    view2131364149 = null;
  }
}
