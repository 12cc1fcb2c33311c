/*
 * Connects WaitingSendMessageDetailsActivity to its layout: the constructor looks up each
 * annotated view by id, stores it in the activity's field, and wires the close, cancel and edit
 * views to the activity's single onViewClicked handler. unbind reverses all of it, clearing the
 * fields and click listeners so the views are no longer reachable from the activity. The binding
 * can be undone only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message.message_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingSendMessageDetailsActivity_ViewBinding implements Unbinder {
  private WaitingSendMessageDetailsActivity target;

  private View viewFinish;
  private View viewCancel;
  private View viewEdit;

  @UiThread
  public WaitingSendMessageDetailsActivity_ViewBinding(WaitingSendMessageDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingSendMessageDetailsActivity_ViewBinding(final WaitingSendMessageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is absent from the layout or the view
    // is not of the stated class, and the quoted field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReceiveAccount = Utils.findRequiredViewAsType(source, R.id.tv_receive_account, "field 'mTvReceiveAccount'", TextView.class);
    target.mTvReceiveAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_account_num, "field 'mTvReceiveAccountNum'", TextView.class);
    target.mTvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceivePerson'", TextView.class);
    target.mTvReceivePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_person_num, "field 'mTvReceivePersonNum'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvMessageTemplate = Utils.findRequiredViewAsType(source, R.id.tv_message_template, "field 'mTvMessageTemplate'", TextView.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mTvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'mTvSendStatus'", TextView.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    // The clickable views are kept in fields so unbind can detach their listeners later.
    viewFinish = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap cannot, for example, open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewEdit = view;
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
    WaitingSendMessageDetailsActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity stop holding its views once unbound.
    target.mTvTitle = null;
    target.mTvReceiveAccount = null;
    target.mTvReceiveAccountNum = null;
    target.mTvReceivePerson = null;
    target.mTvReceivePersonNum = null;
    target.mTvClass = null;
    target.mLlClass = null;
    target.mTvMessageTemplate = null;
    target.mTvMessageContent = null;
    target.mTvSendTime = null;
    target.mTvSendStatus = null;
    target.mLlBottomBar = null;
    target.mLlRefresh = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
