/*
 * Connects NoticeExampleDetailsActivity's @BindView fields and its @OnClick handler to views in
 * the inflated layout, and later undoes that link. The constructor looks up each required view by
 * id under a root view, casts it to the field's type and stores it on the target. The finish
 * button also gets a debouncing click listener that forwards to onViewClicked. unbind clears the
 * target reference, nulls every bound field and detaches the listener, and it may be called only
 * once.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.notice_example_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NoticeExampleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private NoticeExampleDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener, because the finish view has no field
   * on the activity.
   */
  private View view2131297751;

  @UiThread
  public NoticeExampleDetailsActivity_ViewBinding(NoticeExampleDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window, and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeExampleDetailsActivity_ViewBinding( final NoticeExampleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, and the quoted description goes
    // into the message, so a layout that drops one of these ids fails at bind time rather than
    // later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvTeacherOrg = Utils.findRequiredViewAsType(source, R.id.tv_teacher_org, "field 'mTvTeacherOrg'", TextView.class);
    target.mTvStuPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_stu_publish_time, "field 'mTvStuPublishTime'", TextView.class);
    target.mRlStuTeacherBar = Utils.findRequiredViewAsType(source, R.id.rl_stu_teacher_bar, "field 'mRlStuTeacherBar'", RelativeLayout.class);
    target.mTvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_time, "field 'mTvTeacherTime'", TextView.class);
    target.mTvSendObjectNum = Utils.findRequiredViewAsType(source, R.id.tv_send_object_num, "field 'mTvSendObjectNum'", TextView.class);
    target.mTvSendObjectDetails = Utils.findRequiredViewAsType(source, R.id.tv_send_object_details, "field 'mTvSendObjectDetails'", TextView.class);
    target.mRlSendObject = Utils.findRequiredViewAsType(source, R.id.rl_send_object, "field 'mRlSendObject'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageButton.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", ImageButton.class);
    target.mFinger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'mFinger'", ImageButton.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.report, "field 'mReport'", ImageButton.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The finish view is looked up only for its click handler, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeExampleDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mTvNoticeTitle = null;
    target.mTvTeacherOrg = null;
    target.mTvStuPublishTime = null;
    target.mRlStuTeacherBar = null;
    target.mTvTeacherTime = null;
    target.mTvSendObjectNum = null;
    target.mTvSendObjectDetails = null;
    target.mRlSendObject = null;
    target.mTvContent = null;
    target.mRvImg = null;
    target.mRlComment = null;
    target.mShare = null;
    target.mCollect = null;
    target.mFinger = null;
    target.mReport = null;
    target.mLlBottomBar = null;
    target.mLlRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
