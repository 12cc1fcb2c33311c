/*
 * Defines the contracts of the student course list screen. The view supplies a student id and
 * receives results, the presenter starts the load, and the biz fetches by id and reports back
 * through a callback.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StuCourseListBean;

public class StuCourseContact {
    public interface IStuCourseView extends BaseView<ICoursePresenter>, CommonCallback<StuCourseListBean>{
        String getStdid();

    }

    public interface IStuCourseBiz{
        void requestStuCourseList(String stdId, CommonCallback<StuCourseListBean> callback);
    }

    public interface ICoursePresenter {
        void getStuCourseList();
    }
}
