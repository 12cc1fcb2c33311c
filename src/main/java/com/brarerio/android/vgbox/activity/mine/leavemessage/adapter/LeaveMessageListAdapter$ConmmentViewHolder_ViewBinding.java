/*
 * Connects a comment row's views to the fields of LeaveMessageListAdapter.ConmmentViewHolder and
 * later releases them. The constructor finds each id inside the inflated row and stores the view
 * in the matching holder field, and unbind clears those same fields. Both methods must name the
 * same sixteen fields. A binding can be released only once, because unbind nulls target and checks
 * it on entry.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class LeaveMessageListAdapter$ConmmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and null afterwards marks
   * the binding as released.
   */
  private LeaveMessageListAdapter.ConmmentViewHolder target;

  /**
   * Runs on the UI thread because it reads the view tree. findRequiredViewAsType throws
   * IllegalStateException if an id is missing from source or the view cannot be cast to the given
   * class. The quoted field name goes into that message, so the comment row layout must contain
   * every one of these ids.
   */
  @UiThread
  public LeaveMessageListAdapter$ConmmentViewHolder_ViewBinding(
      LeaveMessageListAdapter.ConmmentViewHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTname = Utils.findRequiredViewAsType(source, R.id.tv_tname, "field 'tvTname'", TextView.class);
    target.imgCommentLevel = Utils.findRequiredViewAsType(source, R.id.img_comment_level, "field 'imgCommentLevel'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tvCommentType = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    target.tvNewReply = Utils.findRequiredViewAsType(source, R.id.tv_new_reply, "field 'tvNewReply'", TextView.class);
    target.tvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_all_reply, "field 'tvAllReply'", TextView.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.ltReply = Utils.findRequiredViewAsType(source, R.id.lt_reply, "field 'ltReply'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
  }

  /**
   * Overrides must call super. target is read and cleared before the fields are nulled, so a
   * second call fails at once with IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageListAdapter.ConmmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgIcon = null;
    target.tvTname = null;
    target.imgCommentLevel = null;
    target.tvContent = null;
    target.ltImage = null;
    target.tvTime = null;
    target.rlReply = null;
    target.rv_img = null;
    target.tvCommentType = null;
    target.tvNewReply = null;
    target.tvAllReply = null;
    target.rvReplyList = null;
    target.ltReply = null;
    target.tvSeeMore = null;
  }
}
