/*
 * Fetches the course package names for a student through CourseApi and reports the outcome through
 * a CommonCallback. A response that reports success passes its data to onSuccess; one that reports
 * failure passes its errmsg to onError, and a transport error passes the exception message.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CourseRecordBiz implements CourseContact.ICourseRecordBiz{

    /**
     * Read once when this object is created, so a later change of the stored auth id is not seen
     * by this instance.
     */
    String authId = UserRepository.getInstance().getAuthId();
    CourseApi courseApi = RequestUtils.createService(CourseApi.class);

    @Override
    public void doGetCoursePkgNameList(String stid, CommonCallback<List<CoursePkgNameResponse.DataBean>> callback) {
        Observable<CoursePkgNameResponse> observable = courseApi.appfindAttendByCourseNameList(authId,stid);
        RxUtils.addSubscription(observable, new Subscriber<CoursePkgNameResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Appending an empty string turns a null message into the text "null" rather than
                // passing null on.
                callback.onError(e.getMessage()+"");
            }

            @Override
            public void onNext(CoursePkgNameResponse coursePkgNameResponse) {
                // A response that arrives but is marked as failed also goes to onError, so callers
                // handle a single error path.
                if(coursePkgNameResponse.isSucceed()){
                    callback.onSuccess(coursePkgNameResponse.getData());
                }else{
                    callback.onError(coursePkgNameResponse.errmsg+"");
                }
            }
        });
    }
}
