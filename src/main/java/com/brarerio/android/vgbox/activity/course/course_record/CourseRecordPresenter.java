/*
 * Connects the activity's view interface to CourseRecordBiz: it asks the view for the student id,
 * starts the request and passes either outcome back to the view unchanged. Each presenter owns one
 * biz instance and keeps its view for its whole lifetime.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;

import java.util.List;

public class CourseRecordPresenter implements CourseContact.ICoursePkgNamePresenter{

    CourseRecordBiz courseRecordBiz;
    CourseContact.ICoursePkgNameView view;

    public CourseRecordPresenter(CourseContact.ICoursePkgNameView view){
        this.courseRecordBiz = new CourseRecordBiz();
        this.view = view;
    }

    @Override
    public void getCoursePkgNameList() {

        // The student id is read from the view at request time rather than stored in the
        // presenter.
        courseRecordBiz.doGetCoursePkgNameList(view.getStid(), new CommonCallback<List<CoursePkgNameResponse.DataBean>>() {
            @Override
            public void onSuccess(List<CoursePkgNameResponse.DataBean> dataBeans) {
                view.getCoursePkgNameListSuccess(dataBeans);

            }

            @Override
            public void onError(String error) {
                view.getCoursePkgNameListFailed(error);

            }
        });
    }
}
