/*
 * Connects IMConversationListFragment's view fields to views in its layout and routes clicks on
 * four of them to the fragment's onViewClicked. The constructor looks up each view by id in
 * source. The description string passed with each lookup names the field in the error raised when
 * a required view is missing or has the wrong type. unbind reverses this: it nulls every bound
 * field on the fragment, detaches the four click listeners, and can run only once.
 */
package com.brarerio.android.vgbox.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IMConversationListFragment_ViewBinding implements Unbinder {
  private IMConversationListFragment target;

  /**
   * The clickable views are kept here because unbind nulls the fragment's fields before clearing
   * their listeners.
   */
  private View rlInviteView;
  private View rlMessageView;
  private View rlStrangerView;
  private View llCreateClassView;

  @UiThread
  public IMConversationListFragment_ViewBinding(final IMConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteView = view;
    // Each of the four clickable views calls the same onViewClicked, which must tell them apart by
    // the View it receives; DebouncingOnClickListener drops repeated clicks that arrive before the
    // first one has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums_hint, "field 'tvInviteNums'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_nums_hint, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onViewClicked'");
    target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stranger, "field 'mRlStranger' and method 'onViewClicked'");
    target.mRlStranger = Utils.castView(view, R.id.rl_stranger, "field 'mRlStranger'", RelativeLayout.class);
    rlStrangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mVStrDiv is bound as a plain View, so no type cast is checked for it.
    target.mVStrDiv = Utils.findRequiredView(source, R.id.v_stranger_divider, "field 'mVStrDiv'");
    target.mTvStrangerName = Utils.findRequiredViewAsType(source, R.id.tv_stranger_name, "field 'mTvStrangerName'", TextView.class);
    target.mTvStrangerMsg = Utils.findRequiredViewAsType(source, R.id.tv_stranger_msg, "field 'mTvStrangerMsg'", TextView.class);
    target.mTvUnReadStrangerNum = Utils.findRequiredViewAsType(source, R.id.tv_stranger_nums_hint, "field 'mTvUnReadStrangerNum'", TextView.class);
    target.mTvStrangerTime = Utils.findRequiredViewAsType(source, R.id.tv_stranger_time, "field 'mTvStrangerTime'", TextView.class);
    // Two separate RecyclerViews are bound here, recyclerView and mRvGroup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
    target.tvUnConnect = Utils.findRequiredViewAsType(source, R.id.tvUnConnect, "field 'tvUnConnect'", TextView.class);
    target.mLlConversationGroupList = Utils.findRequiredViewAsType(source, R.id.ll_conversation_group_list, "field 'mLlConversationGroupList'", LinearLayout.class);
    target.mLlNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_no_msg, "field 'mLlNoMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_create_class, "field 'mLlCreateClass' and method 'onViewClicked'");
    target.mLlCreateClass = Utils.castView(view, R.id.ll_create_class, "field 'mLlCreateClass'", LinearLayout.class);
    llCreateClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMConversationListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.recyclerView = null;
    target.mRvGroup = null;
    target.tvUnConnect = null;
    target.mLlConversationGroupList = null;
    target.mLlNoMsg = null;
    target.mLlCreateClass = null;

    // These kept references are needed here, because the matching fragment fields were already set
    // to null above.
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlStrangerView.setOnClickListener(null);
    rlStrangerView = null;
    llCreateClassView.setOnClickListener(null);
    llCreateClassView = null;
  }
}
