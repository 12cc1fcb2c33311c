/*
 * Fills an OnClassListAdapter.ViewHolder's checkbox image, class-name text and student-count text
 * from a row view, and clears them again in unbind. Each lookup throws if the row layout lacks the
 * id or holds another view type.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_class_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OnClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnClassListAdapter.ViewHolder target;

  @UiThread
  public OnClassListAdapter$ViewHolder_ViewBinding(OnClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnClassListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mTvClassName = null;
    target.mTvStuNum = null;
  }
}
