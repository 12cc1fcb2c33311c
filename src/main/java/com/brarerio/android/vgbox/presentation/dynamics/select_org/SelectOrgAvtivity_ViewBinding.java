/*
 * Connects SelectOrgAvtivity's fields and click handler to its layout. The constructor looks up
 * each view by id, fails if one is missing, stores it in the activity, and routes clicks on
 * select-all, confirm and the shadow to onViewClicked. The clicked views are kept in this object's
 * fields so that unbind can detach their listeners and null the activity's fields. After unbind
 * the binding cannot be used again.
 */
package com.brarerio.android.vgbox.presentation.dynamics.select_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectOrgAvtivity_ViewBinding implements Unbinder {
  private SelectOrgAvtivity target;

  private View view2131303517;
  private View view2131302604;
  private View view2131301075;

  @UiThread
  public SelectOrgAvtivity_ViewBinding(SelectOrgAvtivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrgAvtivity_ViewBinding(final SelectOrgAvtivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is not found.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    view2131302604 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131301075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The shadow has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.view_shadow, "method 'onViewClicked'");
    view2131303517 = view;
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
    SelectOrgAvtivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectAll = null;
    target.mTvConfirm = null;
    target.rv = null;
    target.mLlRefresh = null;

    // Removing the listeners stops the views from reaching the activity through the click handler.
    view2131302604.setOnClickListener(null);
    view2131302604 = null;
    view2131301075.setOnClickListener(null);
    view2131301075 = null;
    view2131303517.setOnClickListener(null);
    view2131303517 = null;
  }
}
