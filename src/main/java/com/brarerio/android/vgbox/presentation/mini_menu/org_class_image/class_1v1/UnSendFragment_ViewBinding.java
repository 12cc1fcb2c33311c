/*
 * Fills UnSendFragment's three view fields by id from the inflated view, and clears them again on
 * unbind. Each lookup throws if the layout lacks its id.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class UnSendFragment_ViewBinding implements Unbinder {
  private UnSendFragment target;

  @UiThread
  public UnSendFragment_ViewBinding(UnSendFragment target, View source) {
    this.target = target;

    target.mLlRealStuLayout = Utils.findRequiredViewAsType(source, R.id.ll_real_stu_layout, "field 'mLlRealStuLayout'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_stu_list, "field 'mRv'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSendFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRealStuLayout = null;
    target.mRv = null;
    target.mEmptyView = null;
  }
}
