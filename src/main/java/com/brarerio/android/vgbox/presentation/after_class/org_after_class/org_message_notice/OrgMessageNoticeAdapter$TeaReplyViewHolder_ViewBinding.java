/*
 * Connects the teacher-reply row holder to its layout's views in the same way as the student-reply
 * binding, but with eight fields. It has no reply button, images, audio or teacher-reply list, and
 * it adds the student-reply text view. The constructor runs through ButterKnife.bind in
 * TeaReplyViewHolder's constructor, and unbind clears the fields and may succeed only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OrgMessageNoticeAdapter$TeaReplyViewHolder_ViewBinding implements Unbinder {
  private OrgMessageNoticeAdapter.TeaReplyViewHolder target;

  @UiThread
  public OrgMessageNoticeAdapter$TeaReplyViewHolder_ViewBinding(
      OrgMessageNoticeAdapter.TeaReplyViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_stu_reply_content must exist in the teacher-reply layout, or this lookup throws when the
    // holder is created.
    target.mTvStuReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_stu_reply_content, "field 'mTvStuReplyContent'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMessageNoticeAdapter.TeaReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRlTitleBar = null;
    target.mIvHead = null;
    target.mViewRedPoint = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvStuReplyContent = null;
    target.mTvContent = null;
  }
}
