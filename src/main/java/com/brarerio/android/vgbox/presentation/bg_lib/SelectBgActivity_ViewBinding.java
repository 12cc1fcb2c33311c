/*
 * Connects SelectBgActivity's title and list fields to its layout, and routes the close,
 * take-photo and album views to onViewClicked. Each click view is kept in a field so unbind can
 * remove its listener. unbind clears all these fields and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectBgActivity_ViewBinding implements Unbinder {
  private SelectBgActivity target;

  private View view2131297751;

  private View view2131298885;

  private View view2131298753;

  @UiThread
  public SelectBgActivity_ViewBinding(SelectBgActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBgActivity_ViewBinding(final SelectBgActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvImgLib = Utils.findRequiredViewAsType(source, R.id.rv_img_lib, "field 'mRvImgLib'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession, so one burst
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    view2131298885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_img_from_album, "method 'onViewClicked'");
    view2131298753 = view;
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
    // The target is copied to a local so the field can be nulled first; a second call then finds
    // null and throws.
    SelectBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvImgLib = null;

    // Removing each listener drops that listener's reference back to the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131298885.setOnClickListener(null);
    view2131298885 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
  }
}
