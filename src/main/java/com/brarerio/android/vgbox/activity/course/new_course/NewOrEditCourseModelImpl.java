/*
 * Implements the course data interface by turning each call into a CourseApi request and relaying
 * the outcome to the caller's CommonCallback. Each method builds a cache key from an endpoint name
 * plus the current user's suffix from UserRepository. It then passes the observable and a
 * BaseSubscriber carrying that key to RxUtils.addSubscription. The success and failure overrides
 * forward to callback.onSuccess and callback.onError, and onFinish is empty, so the callback never
 * gets a separate completion signal. The two update methods reject an empty flag before any
 * request is made, and only doNewOrEditCourse checks the response body for failure.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NewOrEditCourseModelImpl implements NewCourseContact.NewOrEditCourseModel {
    /**
     * Fetches subjects, optionally narrowed to one course; with a null or empty courseid the
     * filter is left out of the request.
     */
    @Override
    public void queryCourseSubject(String courseid, CommonCallback<CourseSubject> callback) {
        String key = "appFindSubject" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        // Requests page 1 with up to 500 rows in a single call; rows past the 500th are never
        // fetched.
        params.put("pageSize", "500");
        params.put("pageNo", "1");
        if (!TextUtils.isEmpty(courseid)) {
            params.put("courseid", courseid);
        }
        RxUtils.addSubscription(courseApi.appFindSubject(params), new BaseSubscriber<CourseSubject>(key){
            @Override
            public void onSuccess(CourseSubject courseSubject) {
                callback.onSuccess(courseSubject);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            // Left empty, so callers learn that a request ended only through onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void queryCourseType(CommonCallback<CourseTypeBean> callback) {
        String key = "appFindCourseSort" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "500");
        params.put("pageNo", "1");
        RxUtils.addSubscription(courseApi.appFindCourseSort(params), new BaseSubscriber<CourseTypeBean>(key) {
            @Override
            public void onSuccess(CourseTypeBean obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void queryTeacher(Map<String, String> params, CommonCallback<SelectTeacherResponse> callback) {
        String key = "appFindTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseApi.appFindTeacher(params), new BaseSubscriber<SelectTeacherResponse>(key) {
            @Override
            public void onSuccess(SelectTeacherResponse obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Initialized when the instance is constructed; field initializers run before any method can
     * be called, so the methods above can use it even though it is declared below them.
     */
    CourseApi courseApi = RequestUtils.createService(CourseApi.class);

    @Override
    public void updateCourseType(String flag, String cid, String coursename, CommonCallback<ResponseData> callback) {
        if (TextUtils.isEmpty(flag)){
            callback.onError("参数异常");
            return;
        }
        String key = "appUpdateCourseSort" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(cid)){
            params.put("cid", cid);
        }
        if (!TextUtils.isEmpty(coursename)){
            params.put("coursename", coursename);
        }
        if (!TextUtils.isEmpty(flag)) {
            params.put("flg", flag);
        }
        RxUtils.addSubscription(courseApi.appUpdateCourseSort(params), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateCourseSubject(String flag, String sid, String sname, CommonCallback<ResponseData> callback) {
        if (TextUtils.isEmpty(flag)){
            callback.onError("参数异常");
            return;
        }
        String key = "appUpdateSubject" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sid)){
            params.put("sid", sid);
        }
        if (!TextUtils.isEmpty(sname)){
            params.put("sname", sname);
        }
        if (!TextUtils.isEmpty(flag)) {
            params.put("flg", flag);
        }
        RxUtils.addSubscription(courseApi.appUpdateSubject(params), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void doNewOrEditCourse(Map<String, String> params, CommonCallback<ResponseData> callback) {
        String key = "appNewBuildCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseApi.appNewOrEditCourse(params), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData obj) {
                // Unlike the other methods, a reply that arrives but reports failure is turned
                // into onError with the server's errmsg, so the caller's success path runs only
                // for an accepted save.
                if (obj.isSucceed()){
                    callback.onSuccess(obj);
                }else {
                    callback.onError(obj.errmsg);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    @Override
    public void addOrRemoveFromClass(String courseid, String addTeaIds, String deleteTeaIds, String deleteTeaPhones, String inviteflg, CommonCallback<ResponseData> callback) {
        String key = "appUpdateClassTeacher" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(courseApi.appUpdateClassTeacher(courseid, StringUtils.handleString(addTeaIds)
                , StringUtils.handleString(deleteTeaIds), StringUtils.handleString(deleteTeaPhones), StringUtils.handleString(inviteflg)), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
