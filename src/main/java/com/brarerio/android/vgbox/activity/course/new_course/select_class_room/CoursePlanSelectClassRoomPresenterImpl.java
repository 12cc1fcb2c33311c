/*
 * Loads the classroom list, saves a classroom and deletes one by calling the schedule model, then
 * passes each result back to the view. Every callback first returns if the view has finished, so
 * no view method runs after the view is gone. Add and delete show a loading state while their call
 * is running and clear it on both the error and the success path.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_class_room;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CoursePlanSelectClassRoomPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CoursePlanSelectClassRoomView> implements OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter {

    /**
     * Created in the constructor; all three operations go through it.
     */
    IGetCourseScheduleNormalConditionModel scheduleModel;

    public CoursePlanSelectClassRoomPresenterImpl(BaseView view) {
        super(view);
        scheduleModel = new GetCourseScheduleNormalConditionModelImpl();
    }

    @Override
    public void getListData(final boolean fromRefresh) {

        // fromRefresh is passed through to the view unchanged.
        scheduleModel.getAddressList(new CommonCallback<CourseScheduleAddressListBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                // A failed load shows the empty state as well as the error message.
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseScheduleAddressListBean data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.list,fromRefresh);
                    // setViewStatus(page) runs only when the returned list has items.
                    if (!CommonUtil.isListEmpty(data.list)) {
                        setViewStatus(page);
                    }
                } else {
                    view.noData();
                    // A failure reported by the server uses errmsg here, whereas add and delete
                    // use errDetailMsg.
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void addClassRoom() {

        view.showLoading(true);
        // One model call serves both adding and editing; crid, name, size and the backup value are
        // all read from the view's getters when the call starts.
        scheduleModel.addOrEditClassRoom(view.getCrid(), view.getClassRoomName(), view.getClassRoomSize(),
                view.getBackUp(), new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String msg) {
                        if (view.isViewFinished()) return;
                        view.showLoading(false);
                        view.addFailed(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        if (view.isViewFinished()) return;
                        view.showLoading(false);
                        if (data.isSucceed()) {
                            view.addSuccess();
                        } else {
                            view.addFailed(data.errDetailMsg);
                        }
                    }
                });
    }

    @Override
    public void deleteClassRoom(final int position) {
        view.showLoading(true);
        // The view supplies the classroom to delete through getCrid, while position is only handed
        // back to the view on success.
        scheduleModel.deleteClassRoom(view.getCrid(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errDetailMsg);
                }
            }
        });
    }
}
