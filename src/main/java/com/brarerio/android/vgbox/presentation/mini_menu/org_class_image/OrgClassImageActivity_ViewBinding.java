/*
 * Binds OrgClassImageActivity's title, tab strip and pager fields by id and attaches the finish
 * button's click handler. The handler forwards clicks to onViewClicked. unbind nulls the fields,
 * detaches the click listener and clears its target, so it can run only once without throwing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CommonTab;

public class OrgClassImageActivity_ViewBinding implements Unbinder {
  private OrgClassImageActivity target;

  /**
   * Keeps the finish view so unbind can remove the listener set on it.
   */
  private View view2131297751;

  @UiThread
  public OrgClassImageActivity_ViewBinding(OrgClassImageActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClassImageActivity_ViewBinding(final OrgClassImageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.ct_act_org_class_image, "field 'mCommonTab'", CommonTab.class);
    target.mVpClassImage = Utils.findRequiredViewAsType(source, R.id.vp_class_image, "field 'mVpClassImage'", ViewPager.class);
    // The description names the method being bound, so a missing iv_finish fails with a message
    // that points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession before the
    // first is handled, so a double tap calls onViewClicked once.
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
    OrgClassImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mCommonTab = null;
    target.mVpClassImage = null;

    // Removing the listener drops the view's reference to the anonymous handler, which holds the
    // activity; then the field is cleared.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;

    this.target = null;
  }
}
