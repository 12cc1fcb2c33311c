/*
 * Butter Knife binding for StuOrgNearbyActivity: the constructor looks up each required view by
 * id, assigns it to the activity's fields and sends debounced clicks on iv_finish to the
 * activity's onClick. unbind clears those fields and the click listener, and may run only once.
 */
package com.brarerio.android.vgbox.activity.stu_nearby_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class StuOrgNearbyActivity_ViewBinding implements Unbinder {
  private StuOrgNearbyActivity target;

  private View finishView;

  @UiThread
  public StuOrgNearbyActivity_ViewBinding(StuOrgNearbyActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuOrgNearbyActivity_ViewBinding(final StuOrgNearbyActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout throws at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so unbind can remove the click listener.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuOrgNearbyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTextView = null;
    target.mRv = null;
    target.mSmartRefreshLayout = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
