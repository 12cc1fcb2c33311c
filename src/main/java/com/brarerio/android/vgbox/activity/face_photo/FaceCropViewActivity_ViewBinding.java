/*
 * Connects FaceCropViewActivity's annotated fields and click handler to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity's decor
 * view as that root. The other looks up each view by id, assigns it to the matching field, and
 * gives the complete and cancel views a debouncing click listener that forwards to onViewClicked.
 * Those two views are kept in fields so unbind can remove their listeners; unbind nulls every
 * field it set.
 */
package com.brarerio.android.vgbox.activity.face_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FaceCropViewActivity_ViewBinding implements Unbinder {
  private FaceCropViewActivity target;

  /**
   * Kept so unbind can detach the complete view's listener.
   */
  private View view2131301072;

  /**
   * Kept so unbind can detach the cancel view's listener.
   */
  private View view2131300875;

  @UiThread
  public FaceCropViewActivity_ViewBinding(FaceCropViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCropViewActivity_ViewBinding(final FaceCropViewActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing under the root, so every bound view must
    // exist in the layout.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", FaceCropView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131301072 = view;
    // Both click listeners route to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131300875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_button_container, "field 'llButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceCropViewActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.tvComplete = null;
    target.tvCancel = null;
    target.llButtonContainer = null;

    view2131301072.setOnClickListener(null);
    view2131301072 = null;
    view2131300875.setOnClickListener(null);
    view2131300875 = null;
  }
}
