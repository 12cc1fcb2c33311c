/*
 * Fills ButtonViewHolder's single field with the tv_add_question TextView found in the item view,
 * and unbind clears it again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CommitQuestionAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
    private CommitQuestionAdapter.ButtonViewHolder target;

    @UiThread
    public CommitQuestionAdapter$ButtonViewHolder_ViewBinding(CommitQuestionAdapter.ButtonViewHolder target, View source) {
        this.target = target;

        // This lookup is required, so the button row layout must contain tv_add_question as a
        // TextView.
        target.mTvAddQuestion = Utils.findRequiredViewAsType(source, R.id.tv_add_question, "field 'mTvAddQuestion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitQuestionAdapter.ButtonViewHolder target = this.target;
        // Calling unbind twice throws, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddQuestion = null;
    }
}
