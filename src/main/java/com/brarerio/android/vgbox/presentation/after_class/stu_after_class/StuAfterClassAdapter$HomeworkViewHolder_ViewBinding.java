/*
 * Wires the views of a homework list row into the fields of
 * StuAfterClassAdapter.HomeworkViewHolder and later clears them. The constructor looks up each
 * required view by id in the source view and assigns it, cast to the requested class where one is
 * given. unbind() then nulls those same fields and its own target reference, so each binding can
 * be undone only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class StuAfterClassAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private StuAfterClassAdapter.HomeworkViewHolder target;

  @UiThread
  public StuAfterClassAdapter$HomeworkViewHolder_ViewBinding(
      StuAfterClassAdapter.HomeworkViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source and names the quoted field in its
    // error. The red point and the divider stay plain View because no class is passed.
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mLlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mViewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mViewDivider2'");
    target.mTvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_status, "field 'mTvReplyStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAfterClassAdapter.HomeworkViewHolder target = this.target;
    // A second unbind() reaches this check, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared, so the holder no longer references this
    // row's views.
    target.mViewRedPoint = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mLlHeadPortrait = null;
    target.mIvExampleLabel = null;
    target.mTvContent = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvOrgName = null;
    target.mViewDivider2 = null;
    target.mTvReplyStatus = null;
  }
}
