/*
 * Model contract that submits a daily summary with the given parameters and reports the result
 * through the callback.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface DailySummaryModel {
    void editDailySummary(Map<String,String> map, CommonCallback<ResponseData> callback);
}
