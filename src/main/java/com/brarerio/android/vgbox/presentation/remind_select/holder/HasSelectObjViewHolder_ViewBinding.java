/*
 * Attaches the views of a HasSelectObjViewHolder row to the holder's package-private fields and
 * detaches them again. The constructor looks up each id under the row's root view. unbind releases
 * the holder and then nulls each field it filled.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HasSelectObjViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private HasSelectObjViewHolder target;

  @UiThread
  public HasSelectObjViewHolder_ViewBinding(HasSelectObjViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup fail, with the quoted field name
    // in the error.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvSelectStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_select_stu_info, "field 'mTvSelectStuInfo'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSelectObjViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvSelectStuInfo = null;
    target.mIvArrow = null;
    target.mRlClass = null;
    target.mRv = null;
  }
}
