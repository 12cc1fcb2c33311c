/*
 * Finds SelectClassActivity's title, top-bar buttons, two checkmark images, two option rows and
 * class list by id. Clicks on both top-bar buttons and both option rows go to the activity's
 * onClick, which switches on the view id. The one-argument constructor binds against the window's
 * decor view, so it must run after setContentView. unbind clears every field and the four
 * listeners, and throws on a second call.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  /**
   * These four fields hold the clickable views, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View rightButtonView;

  private View leftButtonView;

  private View publicLayoutView;

  private View partLayoutView;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The description names both the field and the method, and appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onClick'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    rightButtonView = view;
    // Passing v lets the single onClick tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onClick'");
    target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkmark images get no listener; the activity only sets and reads their selected state.
    target.mIvSelectedPublic = Utils.findRequiredViewAsType(source, R.id.iv_selected_public, "field 'mIvSelectedPublic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_public, "field 'mLlSelectPublic' and method 'onClick'");
    target.mLlSelectPublic = Utils.castView(view, R.id.ll_select_public, "field 'mLlSelectPublic'", LinearLayout.class);
    publicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSelectedNoPublic = Utils.findRequiredViewAsType(source, R.id.iv_selected_no_public, "field 'mIvSelectedNoPublic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_part_visiable, "field 'mLlSelectPartVisiable' and method 'onClick'");
    target.mLlSelectPartVisiable = Utils.castView(view, R.id.ll_select_part_visiable, "field 'mLlSelectPartVisiable'", LinearLayout.class);
    partLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mRvSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassActivity target = this.target;
    // target is set to null next, so a second unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mBtnTopBarRight = null;
    target.mBtnTopBarLeft = null;
    target.mIvSelectedPublic = null;
    target.mLlSelectPublic = null;
    target.mIvSelectedNoPublic = null;
    target.mLlSelectPartVisiable = null;
    target.mRvSelect = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping a
    // reference to it.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    publicLayoutView.setOnClickListener(null);
    publicLayoutView = null;
    partLayoutView.setOnClickListener(null);
    partLayoutView = null;
  }
}
