/*
 * Attaches the four views of a teacher row to a TeachersAdapter.ViewHolder and detaches them
 * again. The constructor finds each view by id in the inflated row and stores it in the holder's
 * field. unbind nulls those fields and the stored holder, so any later unbind call is rejected.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TeachersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeachersAdapter.ViewHolder target;

  @UiThread
  public TeachersAdapter$ViewHolder_ViewBinding(TeachersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class; the
    // quoted field name is used in that error message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvLikeNum = null;
    target.mLlLike = null;
  }
}
