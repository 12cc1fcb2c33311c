/*
 * Submits the course-info form. commit shows loading and reads every input from the view. It
 * passes them, with two fixed "01" arguments, to the model in the model's parameter order. One
 * callback then hides loading and reports the result. If the view has already finished, the result
 * is dropped without touching the UI. A server reply whose isSucceed is false goes to
 * onCompleteFailed with its errmsg, the same way a transport error does.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;

public class CompleteCoursePresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CompleteCourseView> implements OrgCourseScheduleContract.CompleteCoursePresenter {
    /**
     * Each presenter creates its own model instance at construction, and commit always uses it.
     */
    IGetCourseScheduleNormalConditionModel model = new GetCourseScheduleNormalConditionModelImpl();

    public CompleteCoursePresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void commit() {
        view.showLoading(true);
        // The arguments are matched to the model by position. The seventh and ninth are the
        // literal "01", and the rest come from the view's getters at the moment commit is called.
        model.completeCourseInfo(view.getCilname(),
                view.getType(),
                view.getChargetype(),
                view.getLid(),
                view.getPrice(),
                view.getHour(),
                "01",
                view.getCilid(),
                "01",
                view.getunittime(), new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String failMsg) {
                        // A request can finish after the screen has closed, so this check keeps
                        // showLoading and the failure callback from running on a finished view.
                        if (view.isViewFinished()){
                            return;
                        }
                        view.showLoading(false);
                        view.onCompleteFailed(failMsg);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (view.isViewFinished()){
                            return;
                        }
                        view.showLoading(false);
                        // A reply that arrived is not enough on its own: the response's own
                        // success flag decides between the success and failure callbacks.
                        if (responseData.isSucceed()){
                            view.onCompleteSuccess();
                        }else {
                            view.onCompleteFailed(responseData.errmsg);
                        }

                    }
                });
    }
}
