/*
 * Declares the view and presenter interfaces for the received and sent daily summary screens, one
 * pair for each. Each presenter has a plain load method and a screen method that takes a string
 * map, and both take an isRefresh flag. The view methods receive a data list with the same kind of
 * flag.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.bean.SendSummaryBean;

import java.util.List;
import java.util.Map;

public interface ShowDailySummaryContract {
    interface ReceivedView {

        void openRefreshLoading();

        void showAllReceivedSummary(List<ReceivedSummaryBean.DataBean> data, boolean isRefresh);

        void showScreenReceived(List<ReceivedSummaryBean.DataBean> data, boolean isRefresh);

        /**
         * Plain loads and screen loads have separate empty-result callbacks.
         */
        void onNoData();

        void onScreenNoData();

    }

    interface SendView {
        void openRefreshLoading();

        void showAllSendSummary(List<SendSummaryBean.DataBean> data, boolean isRefresh);

        void showScreenSendSummary(List<SendSummaryBean.DataBean> data, boolean isRefresh);

        void onNoData();

        void onScreenNoData();

    }


    interface ReceivedPresenter {
        void loadReceivedSummary(boolean isRefresh);

        void screenReceivedSummary(Map<String, String> map, boolean isRefresh);
    }

    interface SendPresenter {
        void loadSendSummary(boolean isRefresh);

        void screenSendSummary(Map<String, String> map, boolean isRefresh);
    }
}
