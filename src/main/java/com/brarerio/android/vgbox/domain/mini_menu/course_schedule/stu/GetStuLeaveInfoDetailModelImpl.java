/*
 * Model for a single leave record. getLeaveInfoDetail fetches its details with optional filters,
 * and doCancelLeaveApply cancels it by id. Each forwards the response or failure message to a
 * CommonCallback, through an RxUtils subscription with a BaseSubscriber and a per-user cache key.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class GetStuLeaveInfoDetailModelImpl implements IGetStuLeaveInfoDetailModel {
    /**
     * Service created once per instance; only doCancelLeaveApply uses it, because
     * getLeaveInfoDetail builds its own local service.
     */
    CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);


    @Override
    public void doCancelLeaveApply(String leaveid, final CommonCallback<StringResponseData> callback) {


        String cacheKey = "appCancelLeave" + UserRepository.getInstance().getCacheKeySuffix();

        // The leave id is passed straight to the API with no empty check, unlike the detail
        // request.
        RxUtils.addSubscription(courseScheduleApi.appCancelLeaveApply(leaveid), new BaseSubscriber<StringResponseData>(cacheKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }

            // Completion needs no handling; the callback hears only success or failure.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLeaveInfoDetail(String stid, String flg, String leaveid
            , String orgid, final CommonCallback<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean> callback) {
        // This local service hides the field of the same name for the rest of the method.
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String cacheKey = "appCourseInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(stid)) {
            params.put("stid", stid);
        }
        if (!TextUtils.isEmpty(flg)) {
            params.put("flg", flg);
        }
        // The leave id is sent under the key id. Every argument is omitted when null or empty,
        // since TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(leaveid)) {
            params.put("id", leaveid);
        }
        if (!TextUtils.isEmpty(orgid)) {
            params.put("orgid", orgid);
        }

        RxUtils.addSubscription(courseScheduleApi.appGetStuLeaveInfoDetail(params)
                , new BaseSubscriber<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean>(cacheKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
