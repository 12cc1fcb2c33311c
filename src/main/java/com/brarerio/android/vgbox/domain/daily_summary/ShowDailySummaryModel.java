/*
 * Model contract for reading received and sent daily summaries and for updating one. Each call
 * takes a parameter map and reports through a typed callback.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SendSummaryBean;

import java.util.Map;

public interface ShowDailySummaryModel {
    void getReceivedSummary(Map<String,String> map, CommonCallback<ReceivedSummaryBean> callback);

    /**
     * Received and sent summaries come back as different bean types; the update returns only the
     * base ResponseData.
     */
    void getSendSummary(Map<String, String> map, CommonCallback<SendSummaryBean> callback);

    void updateDailySummary(Map<String, String> map, CommonCallback<ResponseData> callback);
}
