/*
 * Wires AccountListActivity's views and click handlers from its layout. Each required view is
 * looked up by id and cast to the field's type, and the lookup fails if the view is absent. The
 * two clickable views send their clicks through debounced listeners to onViewClicked. unbind
 * clears these fields and listeners and may run only once.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PinnedHeaderRecyclerView;

public class AccountListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null its fields; it is itself null after unbind.
   */
  private AccountListActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131298746;

  private View view2131297751;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The filter row is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_select_account_list, "field 'mLlSelectType' and method 'onViewClicked'");
    target.mLlSelectType = Utils.castView(view, R.id.ll_select_account_list, "field 'mLlSelectType'", LinearLayout.class);
    view2131298746 = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRvAccountList = Utils.findRequiredViewAsType(source, R.id.rv_account_list, "field 'mRvAccountList'", PinnedHeaderRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'emptyView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    AccountListActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlSelectType = null;
    target.mTvSelectType = null;
    target.mIvArrow = null;
    target.mRvAccountList = null;
    target.emptyView = null;
    target.refreshLayout = null;

    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
