/*
 * Holds three course-schedule requests on CourseScheduleApi: the top count figures, reading the
 * punch-in mode and setting the punch-in mode. Each method builds a fresh service and names its
 * subscriber with a fixed string plus the user's cache key suffix. Each subscribes through
 * RxUtils, passing failure messages to onError and results unchanged to onSuccess. The three
 * methods keep no shared state, so they can be called in any order.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.bean.PunchInModeResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

public class GetCountInfoModelmpl implements IGetCountInfoModel {

    @Override
    public void getCountInfo(String reqType, final CommonCallback<CourseTopCountInfo> callback) {
        // The optional reqType becomes the single map entry "comefrom".
        HashMap<String,String> map = new HashMap<>();
        // A null or empty reqType leaves the map empty, and the request is still sent.
        if(!TextUtils.isEmpty(reqType)){
            map.put("comefrom",reqType);
        }
        CourseScheduleApi courseScheduleApi =
                RequestUtils.createService(CourseScheduleApi.class);
        // The subscriber name is "appQueryCntByOrgid" plus the cache key suffix.
        String methodName = "appQueryCntByOrgid"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetTopCountInfo(map), new BaseSubscriber<CourseTopCountInfo>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(CourseTopCountInfo courseTopCountInfo) {
                callback.onSuccess(courseTopCountInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPunchInMode(final CommonCallback<PunchInModeResponse> callback) {
        CourseScheduleApi courseScheduleApi =
                RequestUtils.createService(CourseScheduleApi.class);
        String methodName = "appFindOrgPunchtype"+UserRepository.getInstance().getCacheKeySuffix();
        // Takes no arguments; the request carries no values from this code.
        RxUtils.addSubscription(courseScheduleApi.queryPunchInMode(), new BaseSubscriber<PunchInModeResponse>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(PunchInModeResponse punchInModeResponse) {
                callback.onSuccess(punchInModeResponse);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the chosen punch-in type and reports the server's ResponseData through the callback.
     */
    @Override
    public void setPunchInMode(String type, final CommonCallback<ResponseData> callback) {
        CourseScheduleApi courseScheduleApi =
                RequestUtils.createService(CourseScheduleApi.class);
        String methodName = "appSetPunchtype"+UserRepository.getInstance().getCacheKeySuffix();
        // type is passed straight through, including null or empty values, since no check is made
        // here.
        RxUtils.addSubscription(courseScheduleApi.setPunchInMode(type),
                new BaseSubscriber<ResponseData>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ResponseData model) {
                callback.onSuccess(model);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
