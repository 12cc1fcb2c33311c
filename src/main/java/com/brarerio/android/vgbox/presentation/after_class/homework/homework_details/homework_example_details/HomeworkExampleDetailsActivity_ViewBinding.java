/*
 * Connects HomeworkExampleDetailsActivity's annotated fields and close handler to its layout, and
 * releases them again. The constructor looks up each required view under the source root, casts it
 * and stores it in the matching target field. It also attaches a click listener on iv_finish that
 * forwards to onViewClicked. unbind reverses this: it nulls each field, detaches the listener, and
 * may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class HomeworkExampleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its already-cleared guard.
   */
  private HomeworkExampleDetailsActivity target;

  /**
   * The close view is kept only so unbind can remove its listener; it has no field on the
   * activity.
   */
  private View view2131297751;

  @UiThread
  public HomeworkExampleDetailsActivity_ViewBinding(HomeworkExampleDetailsActivity target) {
    // For an activity, lookups search the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkExampleDetailsActivity_ViewBinding(final HomeworkExampleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The tv_last_login view is stored in mTvPhone.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_status, "field 'mTvReplyStatus'", TextView.class);
    target.mTvTimeStu = Utils.findRequiredViewAsType(source, R.id.tv_time_stu, "field 'mTvTimeStu'", TextView.class);
    target.mTvTimeTea = Utils.findRequiredViewAsType(source, R.id.tv_time_tea, "field 'mTvTimeTea'", TextView.class);
    target.mTvSendObjectNum = Utils.findRequiredViewAsType(source, R.id.tv_send_object_num, "field 'mTvSendObjectNum'", TextView.class);
    target.mTvSendObjectDetails = Utils.findRequiredViewAsType(source, R.id.tv_send_object_details, "field 'mTvSendObjectDetails'", TextView.class);
    target.mRlSendObject = Utils.findRequiredViewAsType(source, R.id.rl_send_object, "field 'mRlSendObject'", RelativeLayout.class);
    target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    target.mRlLinkBar = Utils.findRequiredViewAsType(source, R.id.rl_link_bar, "field 'mRlLinkBar'", RelativeLayout.class);
    target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mTvReplyCount'", TextView.class);
    target.mTvNoReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_no_reply_count, "field 'mTvNoReplyCount'", TextView.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    target.mTvEmptyViewReply = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_reply, "field 'mTvEmptyViewReply'", TextView.class);
    target.mLlStuReply = Utils.findRequiredViewAsType(source, R.id.ll_stu_reply, "field 'mLlStuReply'", LinearLayout.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The click target must exist too, or construction throws, naming the handler method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkExampleDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above holds even if a later step fails.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvReplyStatus = null;
    target.mTvTimeStu = null;
    target.mTvTimeTea = null;
    target.mTvSendObjectNum = null;
    target.mTvSendObjectDetails = null;
    target.mRlSendObject = null;
    target.mTvHomeworkTitle = null;
    target.mTvContent = null;
    target.mTvLinkTitle = null;
    target.mRlLinkBar = null;
    target.mRlAudioPlayer = null;
    target.mRvImg = null;
    target.mTvImgCount = null;
    target.mRlImg = null;
    target.mTvReplyCount = null;
    target.mTvNoReplyCount = null;
    target.mRvReply = null;
    target.mTvEmptyViewReply = null;
    target.mLlStuReply = null;
    target.mRlBottomBar = null;
    target.mLlRefresh = null;

    // Removing the listener breaks the link from the close view back to target held by the
    // anonymous listener.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
