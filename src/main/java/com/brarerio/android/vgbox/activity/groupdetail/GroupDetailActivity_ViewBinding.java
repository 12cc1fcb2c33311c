/*
 * Fills the group detail activity's four annotated view fields from its layout by id, failing at
 * once if any id is missing or holds another type, and nulls them again in unbind, which may run
 * only once. The back icon is bound to mIvExit, and the activity sets its click handling itself.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
    this.target = target;

    target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", MyXRecycler.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mIvExit = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvExit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGroupMember = null;
    target.mLlNoContent = null;
    target.mTvMemberNum = null;
    target.mIvExit = null;
  }
}
