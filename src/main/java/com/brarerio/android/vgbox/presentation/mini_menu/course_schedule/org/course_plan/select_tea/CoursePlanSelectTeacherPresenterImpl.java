/*
 * Loads the teacher list and deletes teachers for the select-by-teacher screen, passing both
 * requests to a course-schedule model and relaying each result to the view. The load and delete
 * success callbacks first check whether the view is finishing and drop the result if it is. A
 * failed or rejected load calls noData before getListDataFail, so the empty state is updated
 * before the message is shown.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_tea;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CoursePlanSelectTeacherPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CoursePlanSelectTeacherView>
        implements OrgCourseScheduleContract.CoursePlanSelectTeacherPresenter {

    /**
     * Created in the constructor; every request this presenter makes goes through it.
     */
    IGetCourseScheduleNormalConditionModel courseScheduleModel;
    public CoursePlanSelectTeacherPresenterImpl(BaseView view) {
        super(view);
        courseScheduleModel = new GetCourseScheduleNormalConditionModelImpl();
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // The course id comes from the view. isLoadMore is only carried through to the view, which
        // uses it to decide between replacing and appending rows.
        courseScheduleModel.getTeacherList(view.getCourseId(), new CommonCallback<CourseScheduleTeacherListBean>() {
            @Override
            public void onError(String message) {
                if (view.isViewFinished()){
                    return;
                }
                view.noData();
                view.getListDataFail(message);
            }

            @Override
            public void onSuccess(CourseScheduleTeacherListBean bean) {
                if (view.isViewFinished()){
                    return;
                }
                // isSucceed separates a server-side rejection from the transport errors that reach
                // onError. Both end in the same noData plus failure-message pair.
                if (bean.isSucceed()) {
                    view.getListDataSuccess(bean.data, isLoadMore);
                    // setViewStatus with the inherited page field runs only when at least one
                    // teacher came back.
                    if (!CommonUtil.isListEmpty(bean.data)) {
                        setViewStatus(page);
                    }
                } else {
                    view.noData();
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteTeacher(int position, String teacherId) {
        // The position is not sent to the model. The closure holds it and hands it back on
        // success, so the view can match the row it recorded for this delete.
        courseScheduleModel.deleteTea(teacherId, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                view.deleteFailed(message);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()){
                    return;
                }
                if (bean.isSucceed()){
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(bean.errmsg);
                }
            }
        });
    }
}
