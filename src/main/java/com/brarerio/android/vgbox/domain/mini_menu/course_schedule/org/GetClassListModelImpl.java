/*
 * Fetches the simple class list for an organisation id through CourseScheduleApi. The request is
 * subscribed via RxUtils with a BaseSubscriber, and its outcome is forwarded to the
 * CommonCallback's onError or onSuccess.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetClassListModelImpl implements IGetClassListModel {

    @Override
    public void getClassList(String orgId, final CommonCallback<OrgClassSimpleData> callback) {
        // A new service is built for each request.
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // The subscriber name is "appLeaveInfoClass" plus the user's cache key suffix.
        String methodName = "appLeaveInfoClass"+ UserRepository.getInstance().getCacheKeySuffix();
        // orgId is passed through as given, with no empty check, unlike the map-based requests in
        // this package.
        RxUtils.addSubscription(courseScheduleApi.appSelectClass(orgId), new BaseSubscriber<OrgClassSimpleData>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(OrgClassSimpleData orgClassSimpleData) {
                callback.onSuccess(orgClassSimpleData);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
