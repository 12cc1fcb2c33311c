/*
 * Runs one load of the student course list. It takes the student id from the view and shows
 * loading, then calls the biz. When the call returns, it passes either the bean or an error
 * message to the view and hides loading.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StuCourseListBean;

public class StuCoursePressenter implements StuCourseContact.ICoursePresenter {
    StuCourseContact.IStuCourseView view;
    StuCourseContact.IStuCourseBiz biz;

    public StuCoursePressenter(StuCourseContact.IStuCourseView view) {
        this.view = view;
        // Registers itself with the view, so the view can later call getStuCourseList.
        view.setPresenter(this);
        biz = new StuCourseListBiz();
    }

    @Override
    public void getStuCourseList() {
        // With no view or no student id, no request is made and loading is never shown.
        if(view == null || view.getStdid() == null){
            return;
        }
        view.showLoading(true);
        biz.requestStuCourseList(view.getStdid(), new CommonCallback<StuCourseListBean>() {
            @Override
            public void onSuccess(StuCourseListBean data) {
                // A response that arrives can still report failure, and in that case its errmsg is
                // shown as the error.
                if (data.isSucceed()){
                    view.onSuccess(data);
                }else {
                    view.onError(data.errmsg);
                }
                view.showLoading(false);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
                view.showLoading(false);
            }
        });
    }
}
