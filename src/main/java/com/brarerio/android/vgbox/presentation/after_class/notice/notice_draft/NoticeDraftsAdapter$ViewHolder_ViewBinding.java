/*
 * Fills a NoticeDraftsAdapter.ViewHolder's three text fields from a list-item view and clears them
 * again on unbind. Each lookup requires the id to exist as a TextView, otherwise ButterKnife
 * throws while the holder is created.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NoticeDraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeDraftsAdapter.ViewHolder target;

  @UiThread
  public NoticeDraftsAdapter$ViewHolder_ViewBinding(NoticeDraftsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDraftsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
