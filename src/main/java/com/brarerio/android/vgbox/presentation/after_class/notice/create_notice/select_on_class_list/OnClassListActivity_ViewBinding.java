/*
 * Looks up each required view of an OnClassListActivity layout by id and stores it in the
 * activity's fields. Clicks on the select-all row, the save text and the finish icon all go to the
 * activity's single onViewClicked handler through debouncing listeners. The one-argument
 * constructor searches the window's decor view and delegates to the two-argument one. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run only
 * once, and after it the activity's view fields are null.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_class_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OnClassListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private OnClassListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the select-all row.
   */
  private View view2131298747;

  /**
   * Kept only so unbind can remove the click listener set on the save text.
   */
  private View view2131302570;

  /**
   * Kept only so unbind can remove the listener on the finish icon, which has no matching activity
   * field.
   */
  private View view2131297751;

  @UiThread
  public OnClassListActivity_ViewBinding(OnClassListActivity target) {
    // The decor view lets lookups reach any view in the window, so the content layout must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnClassListActivity_ViewBinding(final OnClassListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout that drops one of these ids fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelectResult = Utils.findRequiredViewAsType(source, R.id.rv_select_result, "field 'mRvSelectResult'", RecyclerView.class);
    target.mLlSelectResult = Utils.findRequiredViewAsType(source, R.id.ll_select_result, "field 'mLlSelectResult'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // Looked up once as a plain View because it serves both as a typed field, cast next, and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    view2131298747 = view;
    // The debouncing listener keeps quick repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sites call the same method, which must tell them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Looked up only to receive clicks; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    OnClassListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvSelectResult = null;
    target.mLlSelectResult = null;
    target.mEtSearch = null;
    target.mRlSearchBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mRlBottomBar = null;
    target.mLlSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvSave = null;
    target.mLlRefresh = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
