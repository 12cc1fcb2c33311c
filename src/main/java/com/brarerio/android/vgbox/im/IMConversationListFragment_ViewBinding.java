/*
 * ButterKnife binding for IMConversationListFragment: the constructor finds each view in the
 * inflated source, casts it to the field's type and stores it on the fragment, and gives the
 * clickable ones debounced listeners that all forward to onViewClicked. unbind undoes this once,
 * nulling every fragment field and detaching every listener, and throws if called again.
 */
package com.brarerio.android.vgbox.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class IMConversationListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private IMConversationListFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, because the matching
   * fragment fields are already null by that point.
   */
  private View inviteClickView;
  private View messageClickView;
  private View strangerClickView;
  private View createClassClickView;
  private View notificationTipClickView;
  private View praiseClickView;
  private View commentClickView;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. A required id missing
   * from the layout makes findRequiredView throw IllegalStateException naming the field, and
   * castView throws if the view has a different type.
   */
  @UiThread
  public IMConversationListFragment_ViewBinding(final IMConversationListFragment fragment, View source) {
    this.target = fragment;

    // Views that are only read, never clicked, are looked up directly and keep no listener.
    fragment.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceHolder'");
    View view;
    // Each clickable view is found once as a plain View, cast for its field, remembered for
    // unbind, then given a listener; the description string names both the field and onViewClicked
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    fragment.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    inviteClickView = view;
    // DebouncingOnClickListener drops a repeat click until its re-enable has run on the main
    // thread, so a quick double tap starts one activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    fragment.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    fragment.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums_hint, "field 'tvInviteNums'", TextView.class);
    fragment.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_nums_hint, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onViewClicked'");
    fragment.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_stranger, "field 'mRlStranger' and method 'onViewClicked'");
    fragment.mRlStranger = Utils.castView(view, R.id.rl_stranger, "field 'mRlStranger'", RelativeLayout.class);
    strangerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    // The divider field is a plain View, so no cast is needed.
    fragment.mVStrDiv = Utils.findRequiredView(source, R.id.v_stranger_divider, "field 'mVStrDiv'");
    fragment.mTvStrangerName = Utils.findRequiredViewAsType(source, R.id.tv_stranger_name, "field 'mTvStrangerName'", TextView.class);
    fragment.mTvStrangerMsg = Utils.findRequiredViewAsType(source, R.id.tv_stranger_msg, "field 'mTvStrangerMsg'", TextView.class);
    fragment.mTvUnReadStrangerNum = Utils.findRequiredViewAsType(source, R.id.tv_stranger_nums_hint, "field 'mTvUnReadStrangerNum'", TextView.class);
    fragment.mTvStrangerTime = Utils.findRequiredViewAsType(source, R.id.tv_stranger_time, "field 'mTvStrangerTime'", TextView.class);
    fragment.mLlNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_no_msg, "field 'mLlNoMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_create_class, "field 'mLlCreateClass' and method 'onViewClicked'");
    fragment.mLlCreateClass = Utils.castView(view, R.id.ll_create_class, "field 'mLlCreateClass'", LinearLayout.class);
    createClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.fl_notification_tip, "field 'mFlNotificationTip' and method 'onViewClicked'");
    fragment.mFlNotificationTip = Utils.castView(view, R.id.fl_notification_tip, "field 'mFlNotificationTip'", FrameLayout.class);
    notificationTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_notification, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_notification_praise_container, "field 'clPraiseContainer' and method 'onViewClicked'");
    fragment.clPraiseContainer = Utils.castView(view, R.id.cl_notification_praise_container, "field 'clPraiseContainer'", ConstraintLayout.class);
    praiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    fragment.tvPraiseTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_praise_title, "field 'tvPraiseTitle'", TextView.class);
    fragment.tvPraiseDesc = Utils.findRequiredViewAsType(source, R.id.tv_notification_praise_desc, "field 'tvPraiseDesc'", TextView.class);
    fragment.tvPraiseTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_praise_time, "field 'tvPraiseTime'", TextView.class);
    fragment.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_notification_praise_num, "field 'tvPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_notification_comment_container, "field 'clCommentContainer' and method 'onViewClicked'");
    fragment.clCommentContainer = Utils.castView(view, R.id.cl_notification_comment_container, "field 'clCommentContainer'", ConstraintLayout.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    fragment.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_comment_title, "field 'tvCommentTitle'", TextView.class);
    fragment.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_notification_comment_desc, "field 'tvCommentDesc'", TextView.class);
    fragment.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_comment_time, "field 'tvCommentTime'", TextView.class);
    fragment.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_notification_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  /**
   * May be called only once: the target is read and cleared first, so a second call hits the null
   * check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IMConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the destroyed views and makes the fragment's own null checks,
    // such as the one in setNoticeNum, return early.
    target.mStatusBarPlaceHolder = null;
    target.rlInvite = null;
    target.tvInvite = null;
    target.tvInviteNums = null;
    target.tvMessageNum = null;
    target.mRlMessage = null;
    target.mRlStranger = null;
    target.mVStrDiv = null;
    target.mTvStrangerName = null;
    target.mTvStrangerMsg = null;
    target.mTvUnReadStrangerNum = null;
    target.mTvStrangerTime = null;
    target.mLlNoMsg = null;
    target.mLlCreateClass = null;
    target.mFlNotificationTip = null;
    target.smartRefreshLayout = null;
    target.clPraiseContainer = null;
    target.tvPraiseTitle = null;
    target.tvPraiseDesc = null;
    target.tvPraiseTime = null;
    target.tvPraiseNum = null;
    target.clCommentContainer = null;
    target.tvCommentTitle = null;
    target.tvCommentDesc = null;
    target.tvCommentTime = null;
    target.tvCommentNum = null;

    // Listeners are removed from the remembered views because each anonymous listener holds the
    // fragment; without this, a view that is kept alive would keep the fragment reachable.
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    strangerClickView.setOnClickListener(null);
    strangerClickView = null;
    createClassClickView.setOnClickListener(null);
    createClassClickView = null;
    notificationTipClickView.setOnClickListener(null);
    notificationTipClickView = null;
    praiseClickView.setOnClickListener(null);
    praiseClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
