/*
 * Connects MutiSendMsgRemindActivity to its layout using ButterKnife. It assigns the views to the
 * activity's fields and routes the clicks on four views to the activity's single onClick. For each
 * clickable view it also keeps a reference, so that unbind can detach the listener. unbind nulls
 * the fourteen view fields, then removes the four click listeners and their references. A second
 * call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class MutiSendMsgRemindActivity_ViewBinding implements Unbinder {
  private MutiSendMsgRemindActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners it attached.
   */
  private View ivFinishView;
  private View tvTypeView;
  private View ckAllView;
  private View llSendView;

  @UiThread
  public MutiSendMsgRemindActivity_ViewBinding(MutiSendMsgRemindActivity target) {
    // With only the activity given, the views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutiSendMsgRemindActivity_ViewBinding(final MutiSendMsgRemindActivity target,
                                               View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up as a plain view first and then
    // cast, so the same instance can take the listener. A missing id or a wrong type throws, and
    // the quoted text names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // they are forwarded to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are not click targets are looked up and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MutiSendMsgRemindActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines clear all fourteen fields the constructor set, so the activity stops holding its
    // views.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mEtStuNameSearch = null;
    target.mTvType = null;
    target.mFlType = null;
    target.mRlSearchBar = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mTvEmptyView = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;

    // Each listener is removed and its reference dropped, so the views no longer call back into
    // the released activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
  }
}
