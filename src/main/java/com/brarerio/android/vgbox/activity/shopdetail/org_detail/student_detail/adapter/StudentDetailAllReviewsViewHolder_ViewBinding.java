/*
 * Butter Knife binding for StudentDetailAllReviewsViewHolder. The constructor looks up the four
 * annotated views in the row and assigns them to the holder, and unbind() clears them again.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class StudentDetailAllReviewsViewHolder_ViewBinding implements Unbinder {
  private StudentDetailAllReviewsViewHolder target;

  @UiThread
  public StudentDetailAllReviewsViewHolder_ViewBinding(StudentDetailAllReviewsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so the layout must contain all four ids.
    target.imgCommentUserLogo = Utils.findRequiredViewAsType(source, R.id.img_comment_user_logo, "field 'imgCommentUserLogo'", CircleImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentUserContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_content, "field 'tvCommentUserContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailAllReviewsViewHolder target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentUserLogo = null;
    target.tvCommentUserName = null;
    target.tvCommentUserContent = null;
    target.tvCommentTime = null;
  }
}
