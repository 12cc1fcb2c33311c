/*
 * Loads the class list and deletes classes for the course plan class picker, passing each result
 * to the view. getListData forwards the loaded list with the refresh flag, and on any failure it
 * shows both the empty state and the error. deleteClass passes the list position back so the view
 * can update that row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CoursePlanSelectClassPresenterImpl
        extends BaseMvpPresenter<OrgCourseScheduleContract.CoursePlanSelectClassView>
        implements OrgCourseScheduleContract.CoursePlanSelectClassPresenter {

    IGetCourseScheduleNormalConditionModel model;

    public CoursePlanSelectClassPresenterImpl(BaseView baseView) {
        super(baseView);
        model = new GetCourseScheduleNormalConditionModelImpl();
    }

    @Override
    public void getListData(final boolean isRefresh) {
        model.getClassList(new CommonCallback<CourseScheduleClassListBean>() {

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.noData();
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(CourseScheduleClassListBean data) {
                // Results that arrive after the view has started finishing are dropped.
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.data, isRefresh);
                    // setViewStatus is called with the inherited page value only when the list has
                    // entries; an empty success still reaches getListDataSuccess.
                    if (!CommonUtil.isListEmpty(data.data)) {
                        setViewStatus(page);
                    }
                } else {
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteClass(String id, final int position) {
        model.deleteClass(id, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.deleteFailed(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                // A response that reports failure sends its errmsg through deleteFailed, just as a
                // transport error does.
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }
}
