/*
 * Looks up five required views inside a SelectClassNameActivity by resource id, stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor does the lookups and
 * keeps the target, so unbind can tell whether it already ran.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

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

public class SelectClassNameActivity_ViewBinding implements Unbinder {
  private SelectClassNameActivity target;

  @UiThread
  public SelectClassNameActivity_ViewBinding(SelectClassNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassNameActivity_ViewBinding(SelectClassNameActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type, so a layout without any one of these views fails at bind time.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
    target.mRlSelectAllClass = Utils.findRequiredViewAsType(source, R.id.rl_select_all_class, "field 'mRlSelectAllClass'", RelativeLayout.class);
    target.mIvAllClassSelected = Utils.findRequiredViewAsType(source, R.id.iv_all_class_selected, "field 'mIvAllClassSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRvClassList = null;
    target.mRlSelectAllClass = null;
    target.mIvAllClassSelected = null;
  }
}
