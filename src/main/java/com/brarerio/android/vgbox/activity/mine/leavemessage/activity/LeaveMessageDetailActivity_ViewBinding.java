/*
 * Connects LeaveMessageDetailActivity's annotated fields to the views in its layout, and routes
 * clicks on the back, avatar and send views to its onViewClicked. Each lookup uses ButterKnife's
 * required-view helpers, which throw when an id is missing or a view has the wrong type, naming
 * the field in the message. unbind reverses the work: it clears every field and removes the three
 * click listeners, and it can run only once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

/**
 * Keeps the target and the three clickable views so that unbind can clear the fields and detach
 * the listeners it attached.
 */
public class LeaveMessageDetailActivity_ViewBinding implements Unbinder {
  private LeaveMessageDetailActivity target;

  private View view2131297246;

  private View view2131297340;

  private View view2131296555;

  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(LeaveMessageDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(final LeaveMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find, cast into the field, keep a reference, and attach
    // a DebouncingOnClickListener that forwards to onViewClicked. The debouncing ignores a click
    // that arrives right after one already being handled.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommentType = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTname = Utils.findRequiredViewAsType(source, R.id.tv_tname, "field 'tvTname'", TextView.class);
    target.imgCommentLevel = Utils.findRequiredViewAsType(source, R.id.img_comment_level, "field 'imgCommentLevel'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    // Bound as a plain View, so no type cast or type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.comment_footer_cancel_button, "field 'commentButton' and method 'onViewClicked'");
    target.commentButton = Utils.castView(view, R.id.comment_footer_cancel_button, "field 'commentButton'", Button.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.comment_footer_edittext, "field 'editText'", EditText.class);
    target.ivReplyHint = Utils.findRequiredViewAsType(source, R.id.iv_reply_hint, "field 'ivReplyHint'", ImageView.class);
    target.tvNewReply = Utils.findRequiredViewAsType(source, R.id.tv_new_reply, "field 'tvNewReply'", TextView.class);
    target.tvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_all_reply, "field 'tvAllReply'", TextView.class);
    target.llReplyHint = Utils.findRequiredViewAsType(source, R.id.ll_reply_hint, "field 'llReplyHint'", LinearLayout.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.ltReply = Utils.findRequiredViewAsType(source, R.id.lt_reply, "field 'ltReply'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageDetailActivity target = this.target;
    // A second call finds target already null and throws, which guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above also blocks a call made while the clearing
    // is in progress.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCommentType = null;
    target.imgIcon = null;
    target.tvTname = null;
    target.imgCommentLevel = null;
    target.tvContent = null;
    target.rvImg = null;
    target.ltImage = null;
    target.tvTime = null;
    target.ivReply = null;
    target.tvReply = null;
    target.rlReply = null;
    target.line = null;
    target.commentButton = null;
    target.editText = null;
    target.ivReplyHint = null;
    target.tvNewReply = null;
    target.tvAllReply = null;
    target.llReplyHint = null;
    target.rvReplyList = null;
    target.tvSeeMore = null;
    target.ltReply = null;
    target.commentLayout = null;

    // The stored view references are used here because the target's fields have already been
    // nulled. Removing the listeners stops late clicks from reaching the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
