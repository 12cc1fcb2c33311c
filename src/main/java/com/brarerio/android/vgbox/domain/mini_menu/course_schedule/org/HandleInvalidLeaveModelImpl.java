/*
 * Removes an invalid leave record. orgHandleInvalidLeave sends the record id to
 * appOrgDeleteInvalidLeave and relays the StringResponseData or the failure message to the
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class HandleInvalidLeaveModelImpl implements IHandleInvalidLeaveModel{
    @Override
    public void orgHandleInvalidLeave(String rpid, final CommonCallback<StringResponseData> callback) {
        CourseScheduleApi api = RequestUtils.createService(CourseScheduleApi.class);
        // Built from a fixed prefix and UserRepository's cache key suffix, then given to
        // BaseSubscriber.
        String cacheToken = "appHandleInvalidLeave" + UserRepository.getInstance().getCacheKeySuffix();
        // rpid is passed straight through with no empty check, so a null or empty id still reaches
        // the API call.
        RxUtils.addSubscription(api.appOrgDeleteInvalidLeave(rpid),
                new BaseSubscriber<StringResponseData>(cacheToken) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
