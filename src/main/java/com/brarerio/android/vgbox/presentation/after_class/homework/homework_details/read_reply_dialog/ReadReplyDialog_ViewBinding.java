package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;

/**
 * Wires a ReadReplyDialog to its layout: it assigns the title, counters, response-time label and
 * list views to the dialog's fields and routes clicks on the close icon to onViewClicked. unbind
 * reverses every assignment and removes the click listener, and it may run only once.
 */
public class ReadReplyDialog_ViewBinding implements Unbinder {
  private ReadReplyDialog target;

  private View closeView;

  /**
   * Uses the dialog window's decor view as the search root. ReadReplyDialog calls ButterKnife.bind
   * with its inflated view, so the two-argument constructor is the one used there.
   */
  @UiThread
  public ReadReplyDialog_ViewBinding(ReadReplyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadReplyDialog_ViewBinding(final ReadReplyDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The close icon is fetched as a plain View first because it serves both as the mIvClose field
    // and as the click source, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    closeView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'mTvUnreadNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
    target.mTvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'mTvResponseTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadReplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvUnreadNum = null;
    target.mTvReadNum = null;
    target.mTvReplyNum = null;
    target.mTvResponseTime = null;
    target.mRecyclerView = null;

    // Removing the listener stops the close icon from calling back into a dialog whose fields are
    // already cleared.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
