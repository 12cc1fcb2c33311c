/*
 * Submits a lesson's finish status. confirmCourseFinish shows the dialog, reads the id, status and
 * note from the view, and passes them to the model with a callback. Each callback returns without
 * effect if the view is finishing; otherwise it hides the dialog and reports success only when the
 * response says it succeeded.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;

public class CourseFinishConfirmPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CourseFinishConfirmView> implements OrgCourseScheduleContract.CourseFinishConfirmPresenter {

    /**
     * Each presenter creates its own model instance.
     */
    IGetCourseScheduleNormalConditionModel courseScheduleModel = new GetCourseScheduleNormalConditionModelImpl();

    public CourseFinishConfirmPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void confirmCourseFinish() {
        view.showLoading(true);
        // The view's values are read once, when this call is made.
        courseScheduleModel.confirmCourseFinish(view.getId(), view.getStatus(), view.getBackup(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                // Returning here keeps the callback from touching a closing activity's dialog.
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                view.onConfirmFailed(error);
            }

            @Override
            public void onSuccess(ResponseData body) {
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                // A response can arrive and still report failure; its errDetailMsg is then shown.
                if (body.isSucceed()) {
                    view.onConfirmSuccess();
                } else {
                    view.onConfirmFailed(body.errDetailMsg);
                }
            }
        });
    }
}
