/*
 * Fetches a student's course cards from the class detail API and passes the outcome to a
 * CommonCallback. A received bean goes to onSuccess, and any stream error becomes a readable tip
 * for onError.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import rx.Subscriber;

public class StuCourseListBiz implements StuCourseContact.IStuCourseBiz {
    private ClassDetailApi api = RequestUtils.createService(ClassDetailApi.class);
    /**
     * Read once when the object is built, so requests made later by this instance keep using this
     * auth id.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    @Override
    public void requestStuCourseList(String stdId, CommonCallback<StuCourseListBean> callback) {
        // The API observable is subscribed through RxUtils with a Subscriber that only translates
        // results into callback calls.
        RxUtils.addSubscription(api.findStuCourseCard(authId,stdId),new Subscriber<StuCourseListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StuCourseListBean stuCourseListBean) {
                callback.onSuccess(stuCourseListBean);
            }
        });
    }
}
