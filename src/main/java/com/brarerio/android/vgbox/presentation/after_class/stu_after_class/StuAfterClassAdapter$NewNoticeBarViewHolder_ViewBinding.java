/*
 * Binds the single notice-count TextView of a StuAfterClassAdapter.NewNoticeBarViewHolder by id
 * from the row view. unbind() clears it again and throws if called a second time, because it nulls
 * its target first.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuAfterClassAdapter$NewNoticeBarViewHolder_ViewBinding implements Unbinder {
  private StuAfterClassAdapter.NewNoticeBarViewHolder target;

  @UiThread
  public StuAfterClassAdapter$NewNoticeBarViewHolder_ViewBinding(
      StuAfterClassAdapter.NewNoticeBarViewHolder target, View source) {
    this.target = target;

    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAfterClassAdapter.NewNoticeBarViewHolder target = this.target;
    // Reached on a repeat unbind(), since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeCount = null;
  }
}
