/*
 * Sends course adjustment requests to CourseScheduleApi through two overloads of doAdjustCourse.
 * Java picks between them by argument count: eight strings for the first and seven for the second.
 * Each overload copies only its non-empty arguments into a map, posts it to its own API method,
 * and forwards failure or success to the CommonCallback. The overloads use different API methods,
 * subscriber names and key sets, so a caller must use the one that matches the request being sent.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class DoAdjustCourseModelImpl implements IDoAdjustCourseModel {
    /**
     * Confirms an adjustment for one student: ctid, sdcid, stid, stdname, lid, exactdate,
     * starttime and endtime become map entries under their own names when non-empty.
     */
    @Override
    public void doAdjustCourse(String ctid, String sdcid,String stid, String stdname,
                               String lid, String exactdate, String starttime, String endtime,
                               final CommonCallback<StringResponseData> callback) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // The subscriber name is "appConfirmAdjustClass" plus the cache key suffix.
        String methodName ="appConfirmAdjustClass"+UserRepository.getInstance().getCacheKeySuffix();
        // Null or empty arguments are skipped. For example, a null lid and an empty endtime leave
        // six entries out of eight.
        Map<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(ctid)){
            map.put("ctid",ctid);
        }
        if(!TextUtils.isEmpty(sdcid)){
            map.put("sdcid",sdcid);
        }
        if(!TextUtils.isEmpty(stid)){
            map.put("stid",stid);
        }
        if(!TextUtils.isEmpty(stdname)){
            // Unlike the other keys, stdname is sent in mixed case as "stdName".
            map.put("stdName",stdname);
        }
        if(!TextUtils.isEmpty(lid)){
            map.put("lid",lid);
        }
        if(!TextUtils.isEmpty(exactdate)){
            map.put("exactdate",exactdate);
        }
        if(!TextUtils.isEmpty(starttime)){
            map.put("starttime",starttime);
        }
        if(!TextUtils.isEmpty(endtime)){
            map.put("endtime",endtime);
        }
        RxUtils.addSubscription(courseScheduleApi.appDoAdjustCourse(map),
                new BaseSubscriber<StringResponseData>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(StringResponseData stringResponseData) {
                callback.onSuccess(stringResponseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Adjusts a class table entry for the given stids. The target-slot arguments are renamed with
     * an "alter" prefix in the map.
     */
    @Override
    public void doAdjustCourse(String ctid, String alterctid, String altersdcid,
                               String stids, String pickdate, String starttime, String endtime,
                               final CommonCallback<StringResponseData> callback) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        // Uses "appAdjustClassTable" plus the cache key suffix, distinct from the first overload's
        // name.
        String methodName ="appAdjustClassTable"+UserRepository.getInstance().getCacheKeySuffix();
        Map<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(ctid)){
            map.put("ctid",ctid);
        }
        if(!TextUtils.isEmpty(altersdcid)){
            map.put("altersdcid",altersdcid);
        }
        if(!TextUtils.isEmpty(stids)){
            map.put("stids",stids);
        }
        if(!TextUtils.isEmpty(alterctid)){
            map.put("alterctid",alterctid);
        }
        // pickdate is sent under the key "alterexactdate", not under its own name.
        if(!TextUtils.isEmpty(pickdate)){
            map.put("alterexactdate",pickdate);
        }
        // The start and end times become "alterstarttime" and "alterendtime". Only ctid and stids
        // keep their plain names.
        if(!TextUtils.isEmpty(starttime)){
            map.put("alterstarttime",starttime);
        }
        if(!TextUtils.isEmpty(endtime)){
            map.put("alterendtime",endtime);
        }
        // Goes to appStudjustCourse, not to appDoAdjustCourse as in the first overload.
        RxUtils.addSubscription(courseScheduleApi.appStudjustCourse(map),
                new BaseSubscriber<StringResponseData>(methodName) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(StringResponseData stringResponseData) {
                        callback.onSuccess(stringResponseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
