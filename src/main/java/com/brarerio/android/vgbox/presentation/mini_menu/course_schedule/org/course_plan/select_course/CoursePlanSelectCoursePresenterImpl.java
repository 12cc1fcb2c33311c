/*
 * Presenter for the course-selection list, which loads the course list and deletes single courses
 * through one model instance. getListData passes its refresh flag back to the view together with
 * the loaded data. deleteCourse carries the list position so the view can remove that row on
 * success. A response whose isSucceed is false is reported through the same failure callbacks as a
 * transport error, using the response's errmsg. The list callbacks and the delete success callback
 * return early once the view has finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CoursePlanSelectCoursePresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CoursePlanSelectCourseView> implements OrgCourseScheduleContract.CoursePlanSelectCoursePresenter {
    IGetCourseScheduleNormalConditionModel model = new GetCourseScheduleNormalConditionModelImpl();

    public CoursePlanSelectCoursePresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void deleteCourse(String id, int position) {
        model.deleteCourse(id, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String failMsg) {
                view.deleteFailed(failMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // The finished check runs before the success flag is read, so a late reply for a
                // closed screen is ignored.
                if (view.isViewFinished()){
                    return;
                }
                if (responseData.isSucceed()){
                    view.deleteSuccess(position);
                }else {
                    view.deleteFailed(responseData.errmsg);
                }

            }
        });
    }

    @Override
    public void getListData(final boolean refresh) {
        // The model call takes no paging arguments. refresh is used only when it is handed back to
        // getListDataSuccess.
        model.getCourseList(new CommonCallback<CourseScheduleCourseListBean>() {
            @Override
            public void onError(String failMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                // Both noData and the failure message are sent on error, so the view can show its
                // empty state and the reason together.
                view.noData();
                view.getListDataFail(failMsg);
            }

            @Override
            public void onSuccess(CourseScheduleCourseListBean courseScheduleCourseListBean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (courseScheduleCourseListBean.isSucceed()) {
                    view.getListDataSuccess(courseScheduleCourseListBean.data, refresh);
                    // setViewStatus and page are not declared here, so they come from
                    // BaseMvpPresenter. They are updated only when the returned list has items; an
                    // empty or null list still reaches getListDataSuccess but leaves that state
                    // unchanged.
                    if (!CommonUtil.isListEmpty(courseScheduleCourseListBean.data)) {
                        setViewStatus(page);
                    }
                } else {
                    // A reply the server marks as failed is handled like a transport error: empty
                    // state first, then the server's errmsg.
                    view.noData();
                    view.getListDataFail(courseScheduleCourseListBean.errmsg);
                }
            }
        });
    }

}
