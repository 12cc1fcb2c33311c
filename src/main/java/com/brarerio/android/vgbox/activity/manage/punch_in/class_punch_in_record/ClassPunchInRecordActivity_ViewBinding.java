/*
 * Binds ClassPunchInRecordActivity's annotated fields and its back-button click to views found
 * under its window, and clears them again on unbind.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassPunchInRecordActivity_ViewBinding implements Unbinder {
  private ClassPunchInRecordActivity target;

  private View ivFinishView;

  @UiThread
  public ClassPunchInRecordActivity_ViewBinding(ClassPunchInRecordActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPunchInRecordActivity_ViewBinding(final ClassPunchInRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with the id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivFinishView = view;
    // The debouncing listener drops clicks that come too quickly after the last one, then forwards
    // the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mLlNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mLlNoRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPunchInRecordActivity target = this.target;
    // A second unbind fails here; clearing target first makes later calls detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mRlPb = null;
    target.mLlNoRecord = null;

    // The anonymous listener holds the activity, so removing it releases that reference.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
