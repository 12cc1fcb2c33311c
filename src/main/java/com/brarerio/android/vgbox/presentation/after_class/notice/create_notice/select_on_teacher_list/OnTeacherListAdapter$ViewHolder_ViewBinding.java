/*
 * Connects an OnTeacherListAdapter row holder to its layout. The constructor looks up six child
 * views of the row by id and stores them in the holder's fields. Later, unbind nulls those fields
 * and drops the holder reference, so a second unbind fails.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_teacher_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class OnTeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnTeacherListAdapter.ViewHolder target;

  @UiThread
  public OnTeacherListAdapter$ViewHolder_ViewBinding(OnTeacherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnTeacherListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvLabel = null;
    target.mTvIdentity = null;
    target.mTvPhone = null;
  }
}
