/*
 * Binds the activity's views by id within a source view, which is the window's decor view by
 * default, and casts each one to its field type. It also attaches debounced click listeners to the
 * hide icon and the deregister row, and both forward to onViewClicked. unbind nulls the fields and
 * removes both listeners, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class HideOrgOutSideActivity_ViewBinding implements Unbinder {
  private HideOrgOutSideActivity target;

  /**
   * Holds the hide icon so unbind can remove its listener; the next field does the same for the
   * deregister row.
   */
  private View view2131297348;

  private View view2131299378;

  @UiThread
  public HideOrgOutSideActivity_ViewBinding(HideOrgOutSideActivity target) {
    // Uses the decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HideOrgOutSideActivity_ViewBinding(final HideOrgOutSideActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, this fails with the quoted description
    // instead of leaving the field null.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvHideOrg = Utils.findRequiredViewAsType(source, R.id.tv_hideOrg, "field 'tvHideOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_hideOrg, "field 'imgHideOrg' and method 'onViewClicked'");
    target.imgHideOrg = Utils.castView(view, R.id.img_hideOrg, "field 'imgHideOrg'", ImageView.class);
    view2131297348 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two dialogs
    // or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relHideOrg = Utils.findRequiredViewAsType(source, R.id.rel_hideOrg, "field 'relHideOrg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_destroy, "field 'relDestroy' and method 'onViewClicked'");
    target.relDestroy = Utils.castView(view, R.id.rel_destroy, "field 'relDestroy'", RelativeLayout.class);
    view2131299378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRedHide = Utils.findRequiredViewAsType(source, R.id.tv_red_hide, "field 'tvRedHide'", TextView.class);
    target.tvDestory = Utils.findRequiredViewAsType(source, R.id.tv_destory, "field 'tvDestory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HideOrgOutSideActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvHideOrg = null;
    target.imgHideOrg = null;
    target.relHideOrg = null;
    target.relDestroy = null;
    target.tvRedHide = null;
    target.tvDestory = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131299378.setOnClickListener(null);
    view2131299378 = null;
  }
}
