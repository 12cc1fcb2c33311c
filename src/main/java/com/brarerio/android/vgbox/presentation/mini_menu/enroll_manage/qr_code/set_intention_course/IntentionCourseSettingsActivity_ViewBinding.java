/*
 * Looks up the settings screen's title, list, save button and refresh container under a root view
 * and stores them on the activity's fields. It also sends clicks on the save and finish views to
 * the activity's onViewClicked. Every lookup is required, so the layout must already be set, and
 * unbind clears the fields and both listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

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

public class IntentionCourseSettingsActivity_ViewBinding implements Unbinder {
  private IntentionCourseSettingsActivity target;

  private View viewTvSave;

  /**
   * Kept only so unbind can detach its listener; the finish view has no field on the activity.
   */
  private View viewIvFinish;

  @UiThread
  public IntentionCourseSettingsActivity_ViewBinding(IntentionCourseSettingsActivity target) {
    // The window's decor view is the lookup root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionCourseSettingsActivity_ViewBinding(final IntentionCourseSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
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
    IntentionCourseSettingsActivity target = this.target;
    // A second unbind fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvSave = null;
    target.mLlRefresh = null;

    // Both listeners hold the activity, so they are removed before the references are dropped.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
