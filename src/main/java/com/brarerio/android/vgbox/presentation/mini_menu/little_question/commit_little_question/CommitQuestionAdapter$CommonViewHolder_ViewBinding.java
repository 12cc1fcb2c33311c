/*
 * Fills the seven view fields of CommonViewHolder from a question row's item view, and clears them
 * in unbind. Each lookup is required and checked against its widget type. A row layout that lacks
 * one of these ids, or uses another widget type, therefore fails when the holder is created, not
 * when the field is first used.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CommitQuestionAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    private CommitQuestionAdapter.CommonViewHolder target;

    @UiThread
    public CommitQuestionAdapter$CommonViewHolder_ViewBinding(CommitQuestionAdapter.CommonViewHolder target, View source) {
        this.target = target;

        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mTvQuestionType'", TextView.class);
        // mIvEdit is bound, but the adapter attaches listeners only to the whole row and to
        // mIvMore, so edit clicks come from the row.
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitQuestionAdapter.CommonViewHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvId = null;
        target.mTvQuestionType = null;
        target.mIvEdit = null;
        target.mIvMore = null;
        target.mTvTitle = null;
        target.mTvDescription = null;
        target.mTvAnswer = null;
    }
}
