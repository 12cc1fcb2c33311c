/*
 * Attaches the homework row holder's eleven view fields to the views of an inflated row, and later
 * detaches them. The constructor looks up each view in source by resource id and writes it into
 * the holder. unbind nulls the same fields and works only once per binding.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class OrgAfterClassAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a repeated unbind call
   * is detected.
   */
  private OrgAfterClassAdapter.HomeworkViewHolder target;

  @UiThread
  public OrgAfterClassAdapter$HomeworkViewHolder_ViewBinding(
      OrgAfterClassAdapter.HomeworkViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the field description, when
    // source lacks a view with that id or the view is not of the requested class. The row layout
    // must therefore contain all eleven ids.
    target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundCornerImageView.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvHomeworkType = Utils.findRequiredViewAsType(source, R.id.tv_homework_type, "field 'mTvHomeworkType'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSendRead = Utils.findRequiredViewAsType(source, R.id.tv_send_read, "field 'mTvSendRead'", TextView.class);
    // The untyped lookup is used because this field is declared as a plain View.
    target.mViewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mViewDivider2'");
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mLlReadReply = Utils.findRequiredViewAsType(source, R.id.ll_read_reply, "field 'mLlReadReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAfterClassAdapter.HomeworkViewHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeworkTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mIvExampleLabel = null;
    target.mTvHomeworkType = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvSendRead = null;
    target.mViewDivider2 = null;
    target.mTvReply = null;
    target.mLlReadReply = null;
  }
}
