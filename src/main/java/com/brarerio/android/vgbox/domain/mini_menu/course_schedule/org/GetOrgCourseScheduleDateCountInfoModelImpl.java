/*
 * Fetches per-date course counts for an organisation's course schedule and hands the result to a
 * CommonCallback. getDateCountInfo creates a CourseScheduleApi service, a per-user cache token and
 * a query map, then subscribes through RxUtils. The anonymous BaseSubscriber passes a failure
 * message to callback.onError and the bean to callback.onSuccess.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GetOrgCourseScheduleDateCountInfoModelImpl implements IGetOrgCourseScheduleDateCountInfoModel{
    @Override
    public void getDateCountInfo(String orgid, String date, final CommonCallback<OrgCourseScheduleDateCountInfoBean> callback) {
        CourseScheduleApi api = RequestUtils.createService(CourseScheduleApi.class);
        // The token joins a fixed prefix to UserRepository's cache key suffix and is handed to
        // BaseSubscriber's constructor.
        String cacheToken = "appCountClassTableGroupByDate" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String,String> params = new HashMap<>();
        // When StringUtils.isEmptyString reports orgid as empty, the key is left out and the
        // request goes with an empty map.
        if(!StringUtils.isEmptyString(orgid)){
            params.put("orgid",orgid);
        }
        RxUtils.addSubscription(api.appGetOrgDateCountInfo(params),
                new BaseSubscriber<OrgCourseScheduleDateCountInfoBean>(cacheToken) {

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(OrgCourseScheduleDateCountInfoBean data) {
                        callback.onSuccess(data);
                    }

                    // Nothing runs on finish, so the callback learns only of success or error.
                    @Override
                    public void onFinish() {

                    }
                });

    }
}
