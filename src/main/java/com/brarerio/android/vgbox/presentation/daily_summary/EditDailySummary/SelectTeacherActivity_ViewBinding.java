/*
 * Wires SelectTeacherActivity's views and click handlers through ButterKnife's Unbinder contract.
 * The constructor looks up each required view in the source hierarchy and stores a typed reference
 * in the activity's field. Clicks on four views go to the activity's single onViewClicked, which
 * has to tell them apart by the clicked view. Those four views are also kept here so unbind can
 * detach their listeners; unbind nulls every reference and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.index_bar.IndexBar;

public class SelectTeacherActivity_ViewBinding implements Unbinder {
  private SelectTeacherActivity target;

  private View viewCbSelectAll;

  private View viewTvDoSelect;

  private View viewTvCancel;

  private View viewTvAdd;

  @UiThread
  public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeacherActivity_ViewBinding(final SelectTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRvContacts'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint'", TextView.class);
    // The description string is what the lookup reports if the id is missing. This view feeds both
    // a field and a click binding, so it is fetched once and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onViewClicked'");
    target.mCbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_select, "field 'mTvDoSelect' and method 'onViewClicked'");
    target.mTvDoSelect = Utils.castView(view, R.id.tv_do_select, "field 'mTvDoSelect'", TextView.class);
    viewTvDoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchteacher = Utils.findRequiredViewAsType(source, R.id.et_search_teacher, "field 'etSearchteacher'", EditText.class);
    // Cancel and add get only click handlers. No activity field holds them, so this binding's own
    // references are what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContacts = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mCbSelectAll = null;
    target.mTvNum = null;
    target.mTvDoSelect = null;
    target.etSearchteacher = null;

    // Removing the listeners, not just dropping the references, stops the views from reaching the
    // activity through the anonymous listeners, which capture it.
    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewTvDoSelect.setOnClickListener(null);
    viewTvDoSelect = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
