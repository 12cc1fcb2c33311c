/*
 * Fetches a page of leave and adjustment records from CourseScheduleApi and passes the result or
 * failure message to the callback. The four string arguments become optional entries in a
 * parameter map. Empty values are left out, so the map holds only what the caller supplied. A new
 * service instance is created on each call.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class GetLeaveAdjustListModelImpl implements IGetLeaveAdjustListModel {
    @Override
    public void getLeaveAdjustList(String stid, String count, String pageNum, String pageSize, final CommonCallback<LeaveAdjustListBean> resultCallBack) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String tag = "appQueryLeaveAndAdjust"+ UserRepository.getInstance().getCacheKeySuffix();
        // Argument names do not match their keys: stid→flg, count→type, pageNum→pageNo,
        // pageSize→pageSize. For example, ("1", "", "2", "20") sends flg=1, pageNo=2 and
        // pageSize=20, with no type key because count is empty.
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(stid)){
            params.put("flg", stid);
        }
        if (!TextUtils.isEmpty(count)){
            params.put("type", count);
        }
        if (!TextUtils.isEmpty(pageNum)){
            params.put("pageNo", pageNum);
        }
        if (!TextUtils.isEmpty(pageSize)){
            params.put("pageSize", pageSize);
        }
        RxUtils.addSubscription(courseScheduleApi.appGetLeaveAdjustList(params), new BaseSubscriber<LeaveAdjustListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallBack.onError(msg);
            }

            @Override
            public void onSuccess(LeaveAdjustListBean response) {
                resultCallBack.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
