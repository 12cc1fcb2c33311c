/*
 * Wires the views of a question-set row into the fields of StuAfterClassAdapter.QuestionViewHolder
 * and clears them again. The constructor finds each required id in the row view and casts it where
 * a class is given. unbind() nulls its target first and then the eight fields, so calling it twice
 * throws.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class StuAfterClassAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); after that, any further unbind() call fails on the null check.
   */
  private StuAfterClassAdapter.QuestionViewHolder target;

  @UiThread
  public StuAfterClassAdapter$QuestionViewHolder_ViewBinding(
      StuAfterClassAdapter.QuestionViewHolder target, View source) {
    this.target = target;

    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvQbTitle = Utils.findRequiredViewAsType(source, R.id.tv_qb_title, "field 'mTvQbTitle'", TextView.class);
    target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    // The image is bound as RoundCornerImageView, so the view with id image_view in the row layout
    // must be of that class or the typed lookup fails.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundCornerImageView.class);
    target.mIvExampleLabel = Utils.findRequiredViewAsType(source, R.id.iv_example_label, "field 'mIvExampleLabel'", ImageView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAfterClassAdapter.QuestionViewHolder target = this.target;
    // Second and later unbind() calls end here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same set, leaving the holder without
    // view references.
    target.mViewRedPoint = null;
    target.mTvQbTitle = null;
    target.mTvQuestionNum = null;
    target.mImageView = null;
    target.mIvExampleLabel = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvOrgName = null;
  }
}
