/*
 * Model contract that requests daily contacts data with the given parameters and reports the
 * result through the callback.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailyContactsBean;

import java.util.Map;

public interface DailyContactsModel {
    void getDailyContactsModel(Map<String,String> map, CommonCallback<DailyContactsBean> callback);
}
