/*
 * Binds the OnReadingDialog fields to views in a given layout and routes taps on the left and
 * right buttons to the dialog's onViewClicked; unbind undoes both. The one-argument constructor
 * searches the dialog window's decor view.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.on_reading_dialog;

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

public class OnReadingDialog_ViewBinding implements Unbinder {
  private OnReadingDialog target;

  /**
   * Button references are kept so unbind can remove their click listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public OnReadingDialog_ViewBinding(OnReadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnReadingDialog_ViewBinding(final OnReadingDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs
    // on the main thread, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnReadingDialog target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mLlClass = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the dialog.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
