/*
 * Loads the detail of one leave record by passing the org id and leave id to
 * appGetOrgLeaveInfoDetail, then relays the outcome to a CommonCallback through a BaseSubscriber.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOrgLeaveInfoDetailModelImpl implements IGetOrgLeaveInfoDetailModel{

    /**
     * Created once when the object is built and reused by every call, unlike the sibling models
     * that create the service inside each method.
     */
    CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);

    @Override
    public void getLeaveInfoDetail(String orgId, String leaveId, final CommonCallback<OrgLeaveInfoDetailBean> callback) {
        // The token is a fixed prefix plus UserRepository's cache key suffix, given to
        // BaseSubscriber.
        String cacheToken = "appLeaveInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetOrgLeaveInfoDetail(orgId,leaveId),
                new BaseSubscriber<OrgLeaveInfoDetailBean>(cacheToken) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(OrgLeaveInfoDetailBean data) {
                        callback.onSuccess(data);
                    }

                    // onFinish forwards nothing, so the caller is told only through onSuccess or
                    // onError.
                    @Override
                    public void onFinish() {

                    }
                });

    }
}
