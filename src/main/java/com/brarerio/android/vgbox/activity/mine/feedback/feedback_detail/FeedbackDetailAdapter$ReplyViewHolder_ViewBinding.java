/*
 * Puts a reply row's views into the fields of its FeedbackDetailAdapter.ReplyViewHolder, and
 * releases them on unbind. Each lookup is by id in the row passed as source and fails if the view
 * is missing or has the wrong type. unbind drops the target first and then clears all six fields.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ImageRecyclerView;

public class FeedbackDetailAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private FeedbackDetailAdapter.ReplyViewHolder target;

  @UiThread
  public FeedbackDetailAdapter$ReplyViewHolder_ViewBinding(
      FeedbackDetailAdapter.ReplyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", ImageRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider field is a plain View, so it is found without a type check.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvName = null;
    target.tvReply = null;
    target.tvContent = null;
    target.imageRecyclerView = null;
    target.tvTime = null;
    target.viewDivider = null;
  }
}
