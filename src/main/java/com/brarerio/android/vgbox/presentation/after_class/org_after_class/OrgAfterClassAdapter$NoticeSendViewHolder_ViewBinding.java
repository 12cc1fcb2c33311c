/*
 * Attaches the seven view fields of the sent-notice row holder to an inflated row, and clears them
 * later. The constructor resolves each id inside source and assigns the view to the holder field.
 * unbind may run once: it drops the target and nulls those fields, so the holder stops referencing
 * the views.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class OrgAfterClassAdapter$NoticeSendViewHolder_ViewBinding implements Unbinder {
  private OrgAfterClassAdapter.NoticeSendViewHolder target;

  @UiThread
  public OrgAfterClassAdapter$NoticeSendViewHolder_ViewBinding(
      OrgAfterClassAdapter.NoticeSendViewHolder target, View source) {
    this.target = target;

    // If an id is missing from the row, or its view is of another class, this lookup throws
    // IllegalStateException quoting the field description.
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The row must hold the RoundCornerImageView class under image_view; a plain ImageView there
    // would fail the class check.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundCornerImageView.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSendRead = Utils.findRequiredViewAsType(source, R.id.tv_send_read, "field 'mTvSendRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAfterClassAdapter.NoticeSendViewHolder target = this.target;
    // Reached on a repeated unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mIvExampleLabel = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvSendRead = null;
  }
}
