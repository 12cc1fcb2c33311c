/*
 * Requests the history of class start times from CourseScheduleApi and passes either the response
 * or the failure message to the given callback. The request takes no parameters. Its tag is a
 * fixed name plus the current user's cache key suffix, and the subscriber's onFinish does nothing.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetHistoryClassTimeModelImpl implements IGetHistoryClassTimeModel {
    @Override
    public void getHistoryClassTime(final CommonCallback<HistoryClassTimeBean> resultCallBack) {
        // The service is created on each call instead of being kept in a field, so no state
        // survives between calls.
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String tag = "appClassTableHistoryTime"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetHistoryClassStartTime(), new BaseSubscriber<HistoryClassTimeBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallBack.onError(msg);
            }

            @Override
            public void onSuccess(HistoryClassTimeBean response) {
                resultCallBack.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
