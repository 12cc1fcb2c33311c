/*
 * Connects EditGraphicActivity to its layout. The constructor looks up the title, the save button,
 * the text field and the recycler view by id, stores them in the activity's fields, and sends
 * clicks from both top-bar buttons to onViewClicked. unbind reverses this by clearing the fields
 * and both click listeners, and it may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditGraphicActivity_ViewBinding implements Unbinder {
  private EditGraphicActivity target;

  /**
   * Holds the right top-bar button so unbind can remove its click listener.
   */
  private View view2131296436;

  private View view2131296435;

  @UiThread
  public EditGraphicActivity_ViewBinding(EditGraphicActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGraphicActivity_ViewBinding(final EditGraphicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent, so the layout must contain all five views
    // named here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on Save reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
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
    EditGraphicActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mEtContent = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
