/*
 * Attaches the new-notice bar holder's single count text view to its row, and clears it again on
 * unbind.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgAfterClassAdapter$NewNoticeBarViewHolder_ViewBinding implements Unbinder {
  private OrgAfterClassAdapter.NewNoticeBarViewHolder target;

  @UiThread
  public OrgAfterClassAdapter$NewNoticeBarViewHolder_ViewBinding(
      OrgAfterClassAdapter.NewNoticeBarViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row has no TextView with this id.
    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAfterClassAdapter.NewNoticeBarViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeCount = null;
  }
}
