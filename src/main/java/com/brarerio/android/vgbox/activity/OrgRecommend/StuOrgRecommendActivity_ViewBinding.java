/*
 * Connects StuOrgRecommendActivity's annotated fields and back-icon click to the views of its
 * layout. The constructor looks up each view by id in the source view, and a missing view or one
 * of the wrong type makes the lookup throw with the quoted field name in the message. unbind
 * undoes all of it and may run only once.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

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

public class StuOrgRecommendActivity_ViewBinding implements Unbinder {
  private StuOrgRecommendActivity target;

  private View view2131297751;

  @UiThread
  public StuOrgRecommendActivity_ViewBinding(StuOrgRecommendActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuOrgRecommendActivity_ViewBinding(final StuOrgRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so unbind can detach the click listener.
    view2131297751 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is processed, and passes others to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    StuOrgRecommendActivity target = this.target;
    // target doubles as the bound flag: the first unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTextView = null;
    target.mRv = null;
    target.mSmartRefreshLayout = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
