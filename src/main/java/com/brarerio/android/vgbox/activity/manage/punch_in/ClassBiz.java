/*
 * Fetches the class list for a student and/or course from the manage data source. It adapts the
 * subscriber's results to a simple success/error callback.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;

import rx.Subscriber;

public class ClassBiz {
    private ManageDataSource dataSource;

    public ClassBiz(){
        dataSource = new ManageDataSource();
    }

    /**
     * The request carries the current user's auth id. A null or empty stid or courseId is left out
     * of the parameters, so a call with both empty sends only the auth id.
     */
    public void getClassListByCourseId(String stid,String courseId,final CommonCallback<FindClassByCourseIdResponse> callback){
        HashMap<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(!TextUtils.isEmpty(stid)){
            params.put("stid",stid);
        }
        if(!TextUtils.isEmpty(courseId)){
            params.put("courseid",courseId);
        }
        dataSource.appFindClassByCourseid(params, new Subscriber<FindClassByCourseIdResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the caller, and it may be null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(FindClassByCourseIdResponse response) {
                callback.onSuccess(response);
            }
        });
    }
}
