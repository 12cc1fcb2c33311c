/*
 * Connects the ten views of a plain message row to LeaveMessageListAdapter.MessageViewHolder and
 * releases them again, following the same pattern as the comment-row binding. The constructor
 * fills each field from the inflated row, and unbind clears the same ten fields and may run only
 * once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class LeaveMessageListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards is what makes a repeat unbind throw.
   */
  private LeaveMessageListAdapter.MessageViewHolder target;

  /**
   * Every lookup is required. An id absent from source, or a view of another class, throws
   * IllegalStateException naming the field, so the message row layout must define all ten ids.
   */
  @UiThread
  public LeaveMessageListAdapter$MessageViewHolder_ViewBinding(
      LeaveMessageListAdapter.MessageViewHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.tvNewReply = Utils.findRequiredViewAsType(source, R.id.tv_new_reply, "field 'tvNewReply'", TextView.class);
    target.tvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_all_reply, "field 'tvAllReply'", TextView.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.ltReply = Utils.findRequiredViewAsType(source, R.id.lt_reply, "field 'ltReply'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
  }

  /**
   * Subclasses must call super. Reading and nulling target first means calling this twice throws
   * rather than clearing an already released holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageListAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rlReply = null;
    target.tvNewReply = null;
    target.tvAllReply = null;
    target.rvReplyList = null;
    target.ltReply = null;
    target.tvSeeMore = null;
  }
}
