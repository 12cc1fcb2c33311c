package com.brarerio.android.vgbox.activity.mine.feedback.my_feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ImageRecyclerView;

/**
 * Fills the row fields from an item_my_feedback view.
 */
public class MyFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedbackAdapter.ViewHolder target;

  @UiThread
  public MyFeedbackAdapter$ViewHolder_ViewBinding(MyFeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the item layout needs
    // all five ids.
    target.llReceiveReply = Utils.findRequiredViewAsType(source, R.id.ll_receive_reply, "field 'llReceiveReply'", LinearLayout.class);
    target.tvReceiveReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_reply_num, "field 'tvReceiveReplyNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", ImageRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws, and after it the holder fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReceiveReply = null;
    target.tvReceiveReplyNum = null;
    target.tvContent = null;
    target.imageRecyclerView = null;
    target.tvTime = null;
  }
}
