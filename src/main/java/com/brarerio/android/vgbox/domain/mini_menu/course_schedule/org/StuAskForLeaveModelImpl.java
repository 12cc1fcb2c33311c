/*
 * Model that submits a student's leave request for a scheduled course. It gathers the non-empty
 * arguments into a form map and sends it through a CourseScheduleApi service created on each call.
 * It then reports the response or failure message to the caller's callback. The request is
 * registered through RxUtils with a BaseSubscriber keyed by a per-user cache key.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StuAskForLeaveModelImpl implements IStuAskForLeaveModel {


    @Override
    public void stuAskForLeave(String stid, String claid, String orgid, String ctid, String sdcid,
                               String content, String exactDate, String startTime, String endTime,
                               String ciid, String stname, String classname, final CommonCallback<ResponseData> callback) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // Cache key made of a fixed prefix joined with the suffix UserRepository supplies for the
        // current user, handed to BaseSubscriber.
        String cacheKey = "appCoursePlanStuLeave" + UserRepository.getInstance().getCacheKeySuffix();
        // Each argument is added only when non-empty, so a blank field produces no key at all
        // rather than an empty value.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyString(stid)) {
            params.put("stid", stid);
        }
        if (!StringUtils.isEmptyString(claid)) {
            params.put("claid", claid);
        }
        if (!StringUtils.isEmptyString(orgid)) {
            params.put("orgid", orgid);
        }
        if (!StringUtils.isEmptyString(ctid)) {
            params.put("ctid", ctid);
        }
        if (!StringUtils.isEmptyString(sdcid)) {
            params.put("sdcid", sdcid);
        }
        if (!StringUtils.isEmptyString(content)) {
            params.put("content", content);
        }
        // Several keys differ from the argument names: exactDate goes out as exactdate, startTime
        // and endTime in lower case, ciid as ciltext, stname as studentText and classname as
        // classtext.
        if (!StringUtils.isEmptyString(exactDate)) {
            params.put("exactdate", exactDate);
        }
        if (!StringUtils.isEmptyString(startTime)) {
            params.put("starttime", startTime);
        }
        if (!StringUtils.isEmptyString(endTime)) {
            params.put("endtime", endTime);
        }
        if (!StringUtils.isEmptyString(ciid)) {
            params.put("ciltext", ciid);
        }
        if (!StringUtils.isEmptyString(stname)) {
            params.put("studentText", stname);
        }
        if (!StringUtils.isEmptyString(classname)) {
            params.put("classtext", classname);
        }


        RxUtils.addSubscription(courseScheduleApi.appStuAskForLeave(params),
                new BaseSubscriber<ResponseData>(cacheKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }

                    // Nothing to do on completion; results reach the callback only through
                    // onSuccess and onFailure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

}
