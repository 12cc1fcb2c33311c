/*
 * Connects the activity's annotated view fields to views found by id in the layout, and sends
 * clicks on the close and save views to onViewClicked. unbind reverses both steps so the views no
 * longer hold the activity through their listeners.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectCourseTypeActivity_ViewBinding implements Unbinder {
  private SelectCourseTypeActivity target;

  private View ivFinishView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole content the
   * activity has set.
   */
  @UiThread
  public SelectCourseTypeActivity_ViewBinding(SelectCourseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseTypeActivity_ViewBinding(final SelectCourseTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view is the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a double
    // tap on save does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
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
    SelectCourseTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared first to mark
    // the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.llRefresh = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvSave = null;

    // The listeners capture target, so they are removed along with the stored view references.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
