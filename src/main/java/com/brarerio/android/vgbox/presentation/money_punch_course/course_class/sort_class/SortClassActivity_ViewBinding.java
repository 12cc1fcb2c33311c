/*
 * Finds the sort screen's six bound views, assigns them to the activity and sends taps on both
 * top-bar buttons to its onClick, which tells them apart by view id. unbind nulls every field and
 * removes both listeners.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SortClassActivity_ViewBinding implements Unbinder {
  private SortClassActivity target;

  /**
   * Both button views are also kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View topBarRightView;

  private View topBarLeftView;

  @UiThread
  public SortClassActivity_ViewBinding(SortClassActivity target) {
    // With no root given, the search covers the window's decor view, which holds all content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortClassActivity_ViewBinding(final SortClassActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onClick'");
    // The confirm button is cast to TextView, so the layout view with this id must be a TextView
    // or binding fails.
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    topBarRightView = view;
    // The debouncing wrapper ignores clicks on bound views that arrive right after an accepted
    // click, until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onClick'");
    target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortClassActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtTitle = null;
    target.mBtnTopBarRight = null;
    target.mBtnTopBarLeft = null;
    target.mRoot = null;
    target.mTvHint = null;

    // Clearing the listeners drops the references they hold to the activity.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
