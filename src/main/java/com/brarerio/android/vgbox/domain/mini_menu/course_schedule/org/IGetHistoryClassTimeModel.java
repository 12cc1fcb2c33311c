/*
 * Contract for loading past class times as a HistoryClassTimeBean through a callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;

public interface IGetHistoryClassTimeModel {
    void getHistoryClassTime(CommonCallback<HistoryClassTimeBean> callback);
}
