/*
 * Attaches the seven view fields of the question row holder to an inflated row, and clears them on
 * unbind. The constructor resolves each id in source and stores the view on the holder. unbind
 * runs once: it forgets the target and then nulls each field.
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

public class OrgAfterClassAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding is already cleared.
   */
  private OrgAfterClassAdapter.QuestionViewHolder target;

  @UiThread
  public OrgAfterClassAdapter$QuestionViewHolder_ViewBinding(
      OrgAfterClassAdapter.QuestionViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if source has no view with this id or the view
    // has another class. The same holds for each lookup below.
    target.mTvQbTitle = Utils.findRequiredViewAsType(source, R.id.tv_qb_title, "field 'mTvQbTitle'", TextView.class);
    target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundCornerImageView.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBrowseNote = Utils.findRequiredViewAsType(source, R.id.tv_browse_note, "field 'mTvBrowseNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAfterClassAdapter.QuestionViewHolder target = this.target;
    // A repeated unbind ends here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQbTitle = null;
    target.mTvQuestionNum = null;
    target.mImageView = null;
    target.mIvExampleLabel = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvBrowseNote = null;
  }
}
