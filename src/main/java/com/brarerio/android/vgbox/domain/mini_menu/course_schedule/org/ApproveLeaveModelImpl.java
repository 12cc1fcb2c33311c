/*
 * Sends a leave approval to CourseScheduleApi as a map of form values built from the given
 * strings. Any value that is null or empty is left out of the map. The response is forwarded to
 * the CommonCallback through a BaseSubscriber registered with RxUtils.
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

public class ApproveLeaveModelImpl implements IApproveLeaveModel {
    @Override
    public void doApproveLeave(String date, String expendcnt, String typeSign, String stid,String lid,String ctid,final CommonCallback<StringResponseData> callback) {
        // A new service is created on each approval call.
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String methodName = "appApprovalLeave"+ UserRepository.getInstance().getCacheKeySuffix();
        // TextUtils.isEmpty is true for both null and "". So a call with only stid and lid set
        // sends a map with just those two entries.
        Map<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(date)){
            map.put("date",date);
        }
        if(!TextUtils.isEmpty(expendcnt)){
            map.put("expendcnt",expendcnt);
        }
        if(!TextUtils.isEmpty(typeSign)){
            // The parameter typeSign is sent under the all-lowercase key "typesign".
            map.put("typesign",typeSign);
        }
        if(!TextUtils.isEmpty(stid)){
            map.put("stid",stid);
        }
        if(!TextUtils.isEmpty(lid)){
            map.put("lid",lid);
        }
        if(!TextUtils.isEmpty(ctid)){
            map.put("ctid",ctid);
        }
        // The subscriber name comes from "appApprovalLeave" plus the user's cache key suffix.
        RxUtils.addSubscription(courseScheduleApi.appApproveLeave(map), new BaseSubscriber<StringResponseData>(methodName) {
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
