/*
 * Connects the review row holder's four view fields to views found by id in its row, and clears
 * them again on unbind.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TeacherDetailAllReviewsViewHolder_ViewBinding implements Unbinder {
  private TeacherDetailAllReviewsViewHolder target;

  @UiThread
  public TeacherDetailAllReviewsViewHolder_ViewBinding(TeacherDetailAllReviewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has another type.
    target.imgCommentUserLogo = Utils.findRequiredViewAsType(source, R.id.img_comment_user_logo, "field 'imgCommentUserLogo'", CircleImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentUserContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_content, "field 'tvCommentUserContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailAllReviewsViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of repeating. The holder's
    // fields are then nulled so its views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentUserLogo = null;
    target.tvCommentUserName = null;
    target.tvCommentUserContent = null;
    target.tvCommentTime = null;
  }
}
