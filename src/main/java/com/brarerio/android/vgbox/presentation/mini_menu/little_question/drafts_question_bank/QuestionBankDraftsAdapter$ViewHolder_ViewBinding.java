/*
 * Fills the six view fields of a draft row holder from the row's root view and sets them back to
 * null on unbind. Every lookup is required and type-checked, so a row layout that lacks one of
 * these ids, or uses another view class for it, fails when the holder is constructed. No click
 * handling is wired here; the adapter attaches its own listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class QuestionBankDraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionBankDraftsAdapter.ViewHolder target;

    @UiThread
    public QuestionBankDraftsAdapter$ViewHolder_ViewBinding(QuestionBankDraftsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionBankDraftsAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvHead = null;
        target.mTvTeacherName = null;
        target.mTvTime = null;
        target.mTvTotalNum = null;
        target.mTvDelete = null;
    }
}
