/*
 * Plain holder of the homework fields and audio length read by the presenter.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

public class HomeworkCommitBean {

    public String mStIds, mTitle, mContent, mLinkTitle, mLinkUrl, mAudioPath, mHomeworkId, mDraftId;

    public long mAudioLength;
}
