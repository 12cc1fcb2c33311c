/*
 * Binds the views of a SendGroupMessageActivity layout to the activity's fields and sends clicks
 * on three of those views to its onViewClicked method. The two-argument constructor finds each
 * view by ID, casts it to the field's type and stores it on the target. It keeps the click-bound
 * views in its own fields so that unbind can later undo each step. The binder must be built after
 * the activity's layout is set, and unbind may be called at most once.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class SendGroupMessageActivity_ViewBinding implements Unbinder {
  private SendGroupMessageActivity target;

  /**
   * These fields hold the click-bound views so that unbind can detach their listeners. img_back
   * has no field on the activity, so this is the only reference to it.
   */
  private View tvSaveView;
  private View llSendMsgView;
  private View imgBackView;

  @UiThread
  public SendGroupMessageActivity_ViewBinding(SendGroupMessageActivity target) {
    // The search starts at the decor view and covers the whole window, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupMessageActivity_ViewBinding(final SendGroupMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // Each bound view gets its own debouncing listener, but all three call the same onViewClicked
    // and pass in the clicked view, which is how the handler tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AutoLoadDataListView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'mLlSendMsg' and method 'onViewClicked'");
    target.mLlSendMsg = Utils.castView(view, R.id.ll_send_message, "field 'mLlSendMsg'", LinearLayout.class);
    llSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    SendGroupMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvSave = null;
    target.mListView = null;
    target.mLlSendMsg = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llSendMsgView.setOnClickListener(null);
    llSendMsgView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
