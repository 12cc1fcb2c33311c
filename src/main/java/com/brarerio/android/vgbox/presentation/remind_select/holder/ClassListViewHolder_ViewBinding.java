/*
 * Attaches the views of a ClassListViewHolder row layout to the holder's package-private fields,
 * and later detaches them. The constructor finds each view by id under the row's root view. unbind
 * releases the holder, then nulls the same fields so the views can be collected. Each binding
 * object can be unbound once.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings that were already
   * released.
   */
  private ClassListViewHolder target;

  @UiThread
  public ClassListViewHolder_ViewBinding(ClassListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the layout or has another
    // view type, and the quoted text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlRv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'mLlRv'", LinearLayout.class);
    // The divider is stored as a plain View, so no type cast is checked for it.
    target.line = Utils.findRequiredView(source, R.id.divider_line, "field 'line'");
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvAllSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'mTvAllSize'", TextView.class);
    target.mTvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'mTvSelectSize'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListViewHolder target = this.target;
    // A second unbind call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mLlRv = null;
    target.line = null;
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mTvAllSize = null;
    target.mTvSelectSize = null;
    target.mTvClassName = null;
    target.mRlContent = null;
    target.mIvArrow = null;
  }
}
