/*
 * Finds an AdsWallActivity's title label, right-hand top-bar button and RecyclerView by resource
 * id and stores them in the activity's fields. Clicks on both top-bar buttons go to the activity's
 * one onViewClicked method, which gets the clicked view to tell them apart. unbind reverses all of
 * this and may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AdsWallActivity_ViewBinding implements Unbinder {
  private AdsWallActivity target;

  private View btnSaveView;

  private View btnLeftView;

  @UiThread
  public AdsWallActivity_ViewBinding(AdsWallActivity target) {
    // Searches the window's decor view, so the layout must already be set, or the first required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsWallActivity_ViewBinding(final AdsWallActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    // The left button is bound for clicks only and never stored on the activity, so btnLeftView is
    // the only reference unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnLeftView = view;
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
    AdsWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.txtTitle = null;
    target.btnSave = null;
    target.gv = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
