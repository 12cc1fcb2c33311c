/*
 * Model that fetches a page of leave applications. It builds a query map from the class id, flag
 * and paging values and calls a CourseScheduleApi service created on each call. It then forwards
 * the result or failure message to the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class LeaveApplyListModelImpl implements ILeaveApplyListModel {

    @Override
    public void getLeaveApplyList(String claid, String flg
            , String pageNo, String pageSize, CommonCallback<LeaveApplyListBean> callback) {
        CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);
        String cacheKey = "appLeaveListByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        // The class id is checked only for null, so an empty string is still sent as claid, while
        // the other values are dropped when empty.
        if (null != claid) {
            params.put("claid", claid);
        }
        if (!TextUtils.isEmpty(flg)) {
            params.put("flg", flg);
        }
        // Paging values are sent as given, and no default page or size is filled in when they are
        // empty.
        if (!TextUtils.isEmpty(pageNo)) {
            params.put("pageNo", pageNo);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            params.put("pageSize", pageSize);
        }


        RxUtils.addSubscription(courseScheduleApi.appGetLeaveApplyList(params)
                , new BaseSubscriber<LeaveApplyListBean>(cacheKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(LeaveApplyListBean data) {
                        callback.onSuccess(data);
                    }

                    // Completion is ignored; the callback hears only success or failure.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
