/*
 * Loads the detail of one course plan and deletes a course plan, both through one
 * CourseScheduleApi instance held in a field. Each method builds a tag from a fixed name plus the
 * user's cache key suffix and subscribes through RxUtils. It then forwards onFailure to onError
 * and onSuccess to onSuccess. The delete result comes back as a StringResponseData, while the
 * detail comes back as an OrgCoursePlanDetailBean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.DeleteCommitBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOrgCoursePlanDetailModelImpl implements IGetOrgCoursePlanDetailModel {
    CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);

    @Override
    public void getOrgCoursePlanDetail(String sdcid, final CommonCallback<OrgCoursePlanDetailBean> resultCallback) {
        String tag = "appLeaveInfoDetails"+ UserRepository.getInstance().getCacheKeySuffix();
        // sdcid is forwarded as the only argument without an empty check, so null or empty reaches
        // the request as given.
        RxUtils.addSubscription(courseScheduleApi.appOrgGetCoursePlanDetail(sdcid), new BaseSubscriber<OrgCoursePlanDetailBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(OrgCoursePlanDetailBean response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void orgDeleteCoursePlan(String sdcid, String orgid, String uid, final CommonCallback<StringResponseData> resultCallback) {
        String tag = "appDeleteClassTable"+ UserRepository.getInstance().getCacheKeySuffix();
        // Unlike the map-based requests elsewhere, the three ids are packed into one
        // DeleteCommitBean, which is passed as the single argument to appOrgDeleteCoursePlan.
        DeleteCommitBean deleteCommitBean = new DeleteCommitBean(sdcid, orgid, uid);
        RxUtils.addSubscription(courseScheduleApi.appOrgDeleteCoursePlan(deleteCommitBean), new BaseSubscriber<StringResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
