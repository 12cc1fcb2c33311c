/*
 * Defines how the detail screen and its presenter talk: the presenter's three actions each send
 * one request, read every request value back from the View's getters, and report results through
 * the View's callbacks.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;

import java.util.List;

public interface DailySummaryDetailsActivityContract {
    interface Presenter {
        void writeComment();

        void getComments();

        void deleteComment();
    }

    interface View {
        String getType();

        String getSumid();

        String getComment();

        String getTouid();

        String getToorgid();

        String getFid();

        String getCurrentid();

        String getCommentId();

        /**
         * onSuccess and onFail answer both writeComment and deleteComment.
         */
        void onSuccess();

        void onFail();

        void showComments(List<DailySummaryCommentsBean.CommentlistBean> comment);

        void onNoCommentsData();
    }
}
