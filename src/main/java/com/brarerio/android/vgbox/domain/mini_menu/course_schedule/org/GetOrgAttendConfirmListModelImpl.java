/*
 * Requests the attendance confirmation list for an organisation and a set of ids from
 * CourseScheduleApi. It passes the response or failure message to the callback. A new service is
 * created on each call, and onFinish does nothing.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOrgAttendConfirmListModelImpl implements IGetOrgAttendConfirmListModel {
    @Override
    public void getOrgAttendConfirmList(String orgid, String idlist, final CommonCallback<AttendConfirmBean> resultCallBack) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String tag = "appConfirmAttendance"+ UserRepository.getInstance().getCacheKeySuffix();
        // orgid and idlist are passed directly as call arguments, with no empty checks and no map,
        // so null or empty values reach the request unchanged.
        RxUtils.addSubscription(courseScheduleApi.appGetAttendConfirmList(orgid, idlist), new BaseSubscriber<AttendConfirmBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallBack.onError(msg);
            }

            @Override
            public void onSuccess(AttendConfirmBean response) {
                resultCallBack.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
