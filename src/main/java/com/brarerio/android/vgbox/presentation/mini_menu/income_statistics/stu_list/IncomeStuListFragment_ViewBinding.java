/*
 * Connects an IncomeStuListFragment to the views of its inflated layout and later releases them.
 * The constructor finds each required view by id in source, casts it and stores it in the
 * fragment's fields. It also puts a debouncing click listener on the type selector, which forwards
 * to the fragment's onClick. unbind clears those fields and removes the listener. Only the first
 * call succeeds, and any later call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class IncomeStuListFragment_ViewBinding implements Unbinder {
  private IncomeStuListFragment target;

  /**
   * Keeps the type-selector view so that unbind can remove its click listener, because that
   * listener's closure holds the fragment.
   */
  private View view2131297107;

  @UiThread
  public IncomeStuListFragment_ViewBinding(final IncomeStuListFragment target, View source) {
    this.target = target;

    View view;
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtSearch'", EditText.class);
    // This lookup fails if the layout has no such id. Its description names both the field and the
    // onClick method, so the error points at both bindings.
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    view2131297107 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStuListFragment target = this.target;
    // target is cleared just below, so a repeated unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlSearch = null;
    target.mEtSearch = null;
    target.mFlType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mPb = null;
    target.mLlRefresh = null;
    target.mImgNoContent = null;
    target.mEmptyView = null;

    // The listener is detached before the view reference is dropped, so the view no longer reaches
    // the fragment through it.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
