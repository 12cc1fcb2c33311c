/*
 * Loads the list of leave types from CourseScheduleApi and passes the response or failure message
 * to the callback. The request has no parameters, its tag is a fixed name plus the user's cache
 * key suffix, and onFinish does nothing.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetLeaveTypeListModelImpl implements IGetLeaveTypeListModel {
    @Override
    public void getLeaveType(final CommonCallback<LeaveTypeBean> resultCallBack) {
        // A new service is created on each call, so this model keeps no fields.
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String tag = "appTypeNameAndNum"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetLeaveType(), new BaseSubscriber<LeaveTypeBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallBack.onError(msg);
            }

            @Override
            public void onSuccess(LeaveTypeBean response) {
                resultCallBack.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
