/*
 * Connects the three clickable views of the detail screen to the activity's onClick after the base
 * class binds its own views. It keeps each view so unbind can remove the listeners again.
 */
package com.brarerio.android.vgbox.presentation.home.class_record.single_detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity_ViewBinding;

public class ClassRecordSingleDetailActivity_ViewBinding extends BaseInfoDetailActivity_ViewBinding {
  private ClassRecordSingleDetailActivity target;

  private View view7f090602;

  private View view7f0905fd;

  private View view7f0905ff;

  @UiThread
  public ClassRecordSingleDetailActivity_ViewBinding(ClassRecordSingleDetailActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRecordSingleDetailActivity_ViewBinding(final ClassRecordSingleDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the string names the target method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_info_detail_more, "method 'onClick'");
    view7f090602 = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_collect, "method 'onClick'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_prise, "method 'onClick'");
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;

    // The base bindings are cleared last, after this class's listeners.
    super.unbind();
  }
}
