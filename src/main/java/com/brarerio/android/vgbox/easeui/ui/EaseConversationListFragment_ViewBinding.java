/*
 * Binds EaseConversationListFragment's view fields to views in its layout and sends clicks on the
 * invite, message, stranger and groups rows to the fragment's onViewClicked. The constructor
 * resolves each id in the source view and throws if one is absent. unbind clears those fields and
 * removes the four click listeners. unbind may run once per binding, because a second call finds
 * target already null and throws.
 */
package com.brarerio.android.vgbox.easeui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyListView;

public class EaseConversationListFragment_ViewBinding implements Unbinder {
  private EaseConversationListFragment target;

  private View rlInviteView;
  private View mRlMessageView;
  private View mRlStrangerView;
  private View rlGroupsView;

  @UiThread
  public EaseConversationListFragment_ViewBinding(final EaseConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the quoted description in its message.
    // castView then checks that the view is a RelativeLayout. The raw view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteView = view;
    // The debouncing listener suppresses rapid repeated taps, and it passes the clicked view to
    // onViewClicked so the one handler receives which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums_hint, "field 'tvInviteNums'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_nums_hint, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onViewClicked'");
    target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
    mRlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stranger, "field 'mRlStranger' and method 'onViewClicked'");
    target.mRlStranger = Utils.castView(view, R.id.rl_stranger, "field 'mRlStranger'", RelativeLayout.class);
    mRlStrangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View, so no type cast is applied.
    target.mVStrDiv = Utils.findRequiredView(source, R.id.v_stranger_divider, "field 'mVStrDiv'");
    target.mTvStrangerName = Utils.findRequiredViewAsType(source, R.id.tv_stranger_name, "field 'mTvStrangerName'", TextView.class);
    target.mTvStrangerMsg = Utils.findRequiredViewAsType(source, R.id.tv_stranger_msg, "field 'mTvStrangerMsg'", TextView.class);
    target.mTvUnReadStrangerNum = Utils.findRequiredViewAsType(source, R.id.tv_stranger_nums_hint, "field 'mTvUnReadStrangerNum'", TextView.class);
    target.mTvStrangerTime = Utils.findRequiredViewAsType(source, R.id.tv_stranger_time, "field 'mTvStrangerTime'", TextView.class);
    target.mLvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'mLvGroups'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This row has a click handler but no fragment field, so only rlGroupsView keeps it for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.rl_groups, "method 'onViewClicked'");
    rlGroupsView = view;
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
    EaseConversationListFragment target = this.target;
    // Clearing target before anything else makes any later call fail fast instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references into the unbound layout.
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
    target.mLvGroups = null;
    target.scrollView = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    mRlMessageView.setOnClickListener(null);
    mRlMessageView = null;
    mRlStrangerView.setOnClickListener(null);
    mRlStrangerView = null;
    rlGroupsView.setOnClickListener(null);
    rlGroupsView = null;
  }
}
