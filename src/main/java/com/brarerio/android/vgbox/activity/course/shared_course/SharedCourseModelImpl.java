/*
 * Sends the two shared-course requests through ClassDetailApi and reduces each reply to success or
 * an error message. Each method adds authId to the caller's map and subscribes through RxUtils.
 * The result goes to the CommonCallback: onSuccess only for a non-null body whose isSucceed is
 * true, otherwise onError.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

public class SharedCourseModelImpl implements SharedCourseContact.ShareCourseModel {
    /**
     * Read once in the constructor, so a later change in UserRepository is not seen by this
     * instance.
     */
    private String authId;
    private ClassDetailApi api;

    public SharedCourseModelImpl() {
        api = RequestUtils.createService(ClassDetailApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void addOrRemoveSharedClasses(HashMap<String, String> hashMap, final CommonCallback<ResponseData> callback) {
        // A null map reports an error at once without any network call. The callback itself must
        // not be null.
        if(hashMap == null) {
            callback.onError("请求异常");
            return;
        }
        // Changes the caller's map in place.
        hashMap.put("authId", authId);
        RxUtils.addSubscription(api.changeSharedCourseClassesData(hashMap), new BaseSubscriber<ResponseData>("appShareCourseToClasses") {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseBean) {
                // A non-null body with isSucceed false falls through to onError with the server's
                // errmsg.
                if(responseBean != null && responseBean.isSucceed()) {
                    callback.onSuccess(responseBean);
                } else {
                    callback.onError(responseBean == null ? "请求异常" : responseBean.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void requestStuSharedClassesInfo(HashMap<String, String> hashMap, final CommonCallback<SharedCourseClassesResponse> callback) {
        if(hashMap == null) {
            callback.onError("请求异常");
            return;
        }
        hashMap.put("authId", authId);
        RxUtils.addSubscription(api.getSharedCourseClassesData(hashMap), new BaseSubscriber<SharedCourseClassesResponse>("appFindStudentClassesByOrgid") {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(SharedCourseClassesResponse responseBean) {
                // Same check as the add and remove call: an HTTP success with a failed body still
                // ends in onError.
                if(responseBean != null && responseBean.isSucceed()) {
                    callback.onSuccess(responseBean);
                } else {
                    callback.onError(responseBean == null ? "请求异常" : responseBean.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
