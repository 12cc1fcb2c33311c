/*
 * Connects SetFollowMethodActivity's annotated fields and click handler to its layout, and undoes
 * that wiring on unbind. The constructor looks up each view by id and stores four of them into the
 * activity's fields. It attaches debouncing click listeners to the right, left and add-option
 * views, all calling onViewClicked, and keeps those three views so unbind can detach them. unbind
 * clears the fields and listeners and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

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

public class SetFollowMethodActivity_ViewBinding implements Unbinder {
  private SetFollowMethodActivity target;

  private View btnTopBarRightView;
  private View btnTopBarLeftView;
  private View addCustomOptionView;

  @UiThread
  public SetFollowMethodActivity_ViewBinding(SetFollowMethodActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFollowMethodActivity_ViewBinding(final SetFollowMethodActivity target, View source) {
    this.target = target;

    // A missing required view throws here with a message naming the field, rather than surfacing
    // later as a null access.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
    target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_custom_option, "method 'onViewClicked'");
    addCustomOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFollowMethodActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopBarRight = null;
    target.recyclerView = null;
    target.llRefresh = null;

    // Removing the listeners means these views no longer hold a reference to the activity after
    // unbind.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    addCustomOptionView.setOnClickListener(null);
    addCustomOptionView = null;
  }
}
