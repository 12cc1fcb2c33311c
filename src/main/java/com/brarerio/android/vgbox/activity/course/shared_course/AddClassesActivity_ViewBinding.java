/*
 * Binds AddClassesActivity's four view fields from the layout, routes clicks on the back and save
 * views to its onClick, and undoes all of this in unbind. Each required lookup fails with an
 * exception naming the field if the id is missing from the layout. Clicks go through
 * DebouncingOnClickListener, which drops repeat clicks fired in quick succession.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddClassesActivity_ViewBinding implements Unbinder {
  private AddClassesActivity target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View viewImgBack;

  private View viewTvSave;

  @UiThread
  public AddClassesActivity_ViewBinding(AddClassesActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassesActivity_ViewBinding(final AddClassesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassesActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mRv = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
