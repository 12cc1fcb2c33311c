/*
 * Binds OrgMessageNoticeActivity's view fields and its close click, and undoes both on unbind. The
 * constructor looks up each id under the given root, casts it to the field's type and assigns it.
 * The iv_finish view gets a debouncing listener that calls onViewClicked. unbind nulls the same
 * fields and removes that listener, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OrgMessageNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and then treats null as the already-unbound marker.
   */
  private OrgMessageNoticeActivity target;

  /**
   * The close view is kept so unbind can remove its click listener.
   */
  private View ivFinish;

  @UiThread
  public OrgMessageNoticeActivity_ViewBinding(OrgMessageNoticeActivity target) {
    // The activity's decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgMessageNoticeActivity_ViewBinding(final OrgMessageNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The string names the field or method in the error raised when the
    // id is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinish = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMessageNoticeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    ivFinish.setOnClickListener(null);
    ivFinish = null;
  }
}
