/*
 * Fetches the student list for a ctid through CourseScheduleApi and passes the outcome to the
 * caller's callback: a failure as an error string, a success as the parsed bean.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetStuListModelIMpl implements IGetStuListModel {
    @Override
    public void appGetStuListByCtid(String ctid, final CommonCallback<CourseArrangeStuListBen> callback) {
        CourseScheduleApi scheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // The subscription tag joins the endpoint name with the current user's cache-key suffix,
        // so requests made for different users carry different tags.
        String tag = "appFindStudentListByCtid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(scheduleApi.appGetStuListByCtid(ctid), new BaseSubscriber<CourseArrangeStuListBen>(tag) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(CourseArrangeStuListBen bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
