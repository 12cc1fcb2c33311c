/*
 * Loads and deletes one organisation course plan for the detail screen, reading the plan ids and
 * the delete type from the view and reporting results back to it. Each request first checks
 * RxApiManager for a key built from the user's cache suffix and does nothing when that key is
 * present. Every callback returns early once the view is finished; otherwise it hides the loading
 * state and passes either the bean or its errmsg to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCoursePlanDetailModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.RxApiManager;

public class CourseScheduleDetailPresenter extends BaseMvpPresenter<OrgCourseScheduleContract.GetOrgCoursePlanDetailView> implements OrgCourseScheduleContract.GetOrgCoursePlanDetailPresenter {

    public CourseScheduleDetailPresenter(BaseView view) {
        super(view);
    }


    @Override
    public void getDetailInfo() {
        // The key combines the request name with the user's cache suffix; when RxApiManager
        // already has it, the call returns without fetching or touching the loading state.
        String detailfdata = "appGetClassTableDetail" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(detailfdata)) {
            return;
        }
        new GetOrgCoursePlanDetailModelImpl().getOrgCoursePlanDetail(view.getCtid(), new CommonCallback<OrgCoursePlanDetailBean>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.getDetailDataFail(error);
            }

            @Override
            public void onSuccess(OrgCoursePlanDetailBean detailBean) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // A response can arrive without a transport error yet still report failure;
                // isSucceed separates that case, and the view then gets errmsg instead of the
                // bean.
                if (detailBean.isSucceed()) {
                    view.getDetailDataSuccess(detailBean);
                } else {
                    view.getDetailDataFail(detailBean.errmsg);
                }
            }
        });

    }

    @Override
    public void deletePlan() {
        String detailfdata = "appDeleteClassTable" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(detailfdata)) {
            return;
        }
        // Loading is shown before the request starts; both callbacks hide it unless the view has
        // already finished.
        view.showLoading(true);
        // The server receives the plan id, the sdcid and the delete type, all read from the view
        // at the time of the call.
        new GetOrgCoursePlanDetailModelImpl().orgDeleteCoursePlan(view.getCtid(), view.getSdcid(), view.getDeleteType(), new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.deleteFail(error);
            }

            @Override
            public void onSuccess(StringResponseData stringResponseData) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                if (stringResponseData.isSucceed()) {
                    view.deleteSuccess();
                } else {
                    view.deleteFail(stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void courseFinishConfirm() {

    }
}
