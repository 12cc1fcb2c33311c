/*
 * Connects CourseCategoryActivity to its layout: each annotated field is looked up by id in the
 * source view and cast to its type. The right and left top-bar buttons and the sort-edit view get
 * click listeners that forward to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source. unbind reverses every step and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseCategoryActivity_ViewBinding implements Unbinder {
  private CourseCategoryActivity target;

  /**
   * Kept so unbind can detach the listener from the right top-bar button; the next two fields do
   * the same for the left button and the sort-edit view.
   */
  private View view2131296436;

  private View view2131296435;

  private View view2131301340;

  @UiThread
  public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCategoryActivity_ViewBinding(final CourseCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // Looked up once and then cast, because this view is both a field and a click source; the
    // description names both in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one is
    // handled, so a quick double tap cannot finish the screen or open the sort screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mRvOptionsFat = Utils.findRequiredViewAsType(source, R.id.rv_options_fat, "field 'mRvOptionsFat'", RecyclerView.class);
    target.mRvOptionsSub = Utils.findRequiredViewAsType(source, R.id.rv_options_sub, "field 'mRvOptionsSub'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_sort, "method 'onViewClicked'");
    view2131301340 = view;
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
    CourseCategoryActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mRvLabel = null;
    target.mRvOptionsFat = null;
    target.mRvOptionsSub = null;

    // Clearing the listeners drops the activity references their anonymous classes hold.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131301340.setOnClickListener(null);
    view2131301340 = null;
  }
}
