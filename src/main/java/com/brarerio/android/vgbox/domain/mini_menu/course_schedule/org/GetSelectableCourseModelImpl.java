/*
 * Queries, page by page, the courses a class can be moved to. There are two variants that share
 * one endpoint and one cache token. Each method builds a query map from its arguments and skips
 * most empty ones, then subscribes via RxUtils and relays the outcome to the CommonCallback. The
 * variants differ only in their last filter, which is a lesson id sent as lid or a student list
 * sent as stids.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GetSelectableCourseModelImpl implements IGetSelectableCourseModel{
    @Override
    public void getSelectableCourse(String classId, String cycleOnCourse, String lessonId, String pageNo, String pageSize, final CommonCallback<SelectableCourseBean> callback) {
        CourseScheduleApi api = RequestUtils.createService(CourseScheduleApi.class);
        String cacheToken = "appQueryAllClassTable" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String,String> params = new HashMap<>();
        // classId is sent as claid whenever it is non-null, including an empty string; only null
        // leaves the key out.
        if (classId != null || TextUtils.equals("",classId)){
            params.put("claid",classId);
        }
        // TextUtils.isEmpty is true for both null and "", so a pageNo of "" or null sends no
        // pageNo key, and pageSize behaves the same way.
        if (!TextUtils.isEmpty(pageNo)){
            params.put("pageNo",pageNo);
        }
        if (!TextUtils.isEmpty(pageSize)){
            params.put("pageSize",pageSize);
        }
        // Unlike the other keys, ctid is always put, after passing through
        // StringUtils.handleString.
        params.put("ctid",StringUtils.handleString(cycleOnCourse));
        if (!TextUtils.isEmpty(lessonId)){
            params.put("lid",lessonId);
        }
        RxUtils.addSubscription(api.appGetSelectableCourse(params),
                new BaseSubscriber<SelectableCourseBean>(cacheToken) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(SelectableCourseBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Makes the same request as getSelectableCourse but filters by a student list instead of a
     * lesson id.
     */
    @Override
    public void getSelectableCourseFromStuList(String classId, String cycleOnCourse, String stuList, String pageNo, String pageSize, final CommonCallback<SelectableCourseBean> callback) {
        CourseScheduleApi api = RequestUtils.createService(CourseScheduleApi.class);
        String cacheToken = "appQueryAllClassTable" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String,String> params = new HashMap<>();
        if (classId != null || TextUtils.equals("",classId)){
            params.put("claid",classId);
        }
        if (!TextUtils.isEmpty(pageNo)){
            params.put("pageNo",pageNo);
        }
        if (!TextUtils.isEmpty(pageSize)){
            params.put("pageSize",pageSize);
        }
        params.put("ctid",StringUtils.handleString(cycleOnCourse));
        // stuList goes out as a single string under stids. When it is null or empty, the map
        // matches the one getSelectableCourse builds with no lesson id.
        if (!TextUtils.isEmpty(stuList)){
            params.put("stids",stuList);
        }
        RxUtils.addSubscription(api.appGetSelectableCourse(params),
                new BaseSubscriber<SelectableCourseBean>(cacheToken) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(SelectableCourseBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
