/*
 * Looks up the activity's views by id into its fields and attaches debounced click listeners that
 * forward to onViewClicked, then undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view; the two-argument one does the lookups, and Utils throws if a required
 * id is missing. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fans_selected;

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

public class FansOrgSelctedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value marks the bindings as already cleared.
   */
  private FansOrgSelctedActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131303533;

  private View view2131298263;

  private View view2131303453;

  @UiThread
  public FansOrgSelctedActivity_ViewBinding(FansOrgSelctedActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansOrgSelctedActivity_ViewBinding(final FansOrgSelctedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    target.viewTop = view;
    view2131303533 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, which limits repeated
    // onViewClicked calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrglist = Utils.findRequiredViewAsType(source, R.id.rv_orglist, "field 'rvOrglist'", RecyclerView.class);
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    // Fetched as a plain View first because the same view serves as both the llCancel field and a
    // click target.
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom' and method 'onViewClicked'");
    target.viewButtom = view;
    view2131303453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrgSelctedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.rvOrglist = null;
    target.vSpace = null;
    target.tvCancel = null;
    target.llCancel = null;
    target.viewButtom = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131303533.setOnClickListener(null);
    view2131303533 = null;
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131303453.setOnClickListener(null);
    view2131303453 = null;
  }
}
