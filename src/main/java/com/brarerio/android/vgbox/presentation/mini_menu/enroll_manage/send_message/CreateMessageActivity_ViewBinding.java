/*
 * Binds CreateMessageActivity's fields to views found in a source view and routes clicks on four
 * of them to onViewClicked through DebouncingOnClickListener. The constructor looks up and casts
 * each view and stores the clickable ones. unbind() later detaches their listeners and clears both
 * the stored views and the activity's fields. Binding must happen before the activity touches
 * these fields, and unbind() may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateMessageActivity_ViewBinding implements Unbinder {
  private CreateMessageActivity target;

  private View rlSetReceiverView;
  private View tvSaveView;
  private View ivFinishView;
  private View rlSendTimeView;

  @UiThread
  public CreateMessageActivity_ViewBinding(CreateMessageActivity target) {
    // Binding against the window's decor view covers the whole content set by setContentView,
    // which must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMessageActivity_ViewBinding(final CreateMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mIvReceiverArrow = Utils.findRequiredViewAsType(source, R.id.iv_receiver_arrow, "field 'mIvReceiverArrow'", ImageView.class);
    // The receiver row and the save button are each bound both as a field and as a click source,
    // so one view serves both.
    view = Utils.findRequiredView(source, R.id.rl_set_receiver, "field 'mRlReceiver' and method 'onViewClicked'");
    target.mRlReceiver = Utils.castView(view, R.id.rl_set_receiver, "field 'mRlReceiver'", RelativeLayout.class);
    rlSetReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button and the send-time row only get listeners, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_time, "method 'onViewClicked'");
    rlSendTimeView = view;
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
    CreateMessageActivity target = this.target;
    // A second unbind() throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them fails.
    target.mTvTitle = null;
    target.mTvReceiver = null;
    target.mIvReceiverArrow = null;
    target.mRlReceiver = null;
    target.mTvSendTime = null;
    target.mEtContent = null;
    target.mTvSave = null;

    rlSetReceiverView.setOnClickListener(null);
    rlSetReceiverView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlSendTimeView.setOnClickListener(null);
    rlSendTimeView = null;
  }
}
