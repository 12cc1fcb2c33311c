/*
 * Fills the eight widget fields of an adapter ViewHolder from its item view and clears them on
 * unbind. ButterKnife.bind in the ViewHolder constructor creates it, so every field is set before
 * onBindViewHolder runs. A second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class LittleQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LittleQuestionAdapter.ViewHolder target;

  @UiThread
  public LittleQuestionAdapter$ViewHolder_ViewBinding(LittleQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are made inside one list item, so an id such as tv_title resolves to that row's view
    // and not to the activity's title.
    target.mIvExample = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'mIvExample'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    target.mTvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'mTvNoteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvExample = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvTeacherName = null;
    target.mTvTime = null;
    target.mTvTotalNum = null;
    target.mTvBrowseNum = null;
    target.mTvNoteNum = null;
  }
}
