/*
 * Fetches the adjustment detail for its view. It reads the student id, flag, leave id and
 * organization id from the view, hands them to GetStuLeaveInfoDetailModelImpl, and turns the
 * callback into getDetailDataSuccess or getDetailDataFail. A request key built from a fixed prefix
 * and the user's cache suffix lets it return early while RxApiManager already holds that key.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu.GetStuLeaveInfoDetailModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class StuAdjustCourseDetailPresenter extends BaseMvpPresenter<StuAdjustCourseDetailContract.StuAdjustCourseDetailView>
        implements StuAdjustCourseDetailContract.StuAdjustCourseDetailPresenter {


    /**
     * The view used in the callbacks is the field inherited from BaseMvpPresenter.
     */
    public StuAdjustCourseDetailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getDetailInfo() {
        // skip while the same request is still pending
        String requestKey = "appCourseInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();
        // When the key is present the method returns without touching the view, so no loading or
        // failure state changes.
        if (RxApiManager.get().ifHasKey(requestKey))
            return;
        new GetStuLeaveInfoDetailModelImpl().getLeaveInfoDetail(view.getStudentId(),
                view.getFlag(), view.getLId(), view.getOrgId(), new CommonCallback<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean>() {
                    @Override
                    public void onSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean stuLeaveInfoDetailBean) {
                        // Both callbacks first bail out if the activity is finishing, then clear
                        // loading before routing the result.
                        if (view.isViewFinished()) return;
                        view.showLoading(false);
                        // A response that arrives but is not marked succeeded is treated like an
                        // error, and its errmsg goes to the failure callback.
                        if (stuLeaveInfoDetailBean.isSucceed()) {
                            view.getDetailDataSuccess(stuLeaveInfoDetailBean);
                        } else {
                            view.getDetailDataFail(stuLeaveInfoDetailBean.errmsg);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (view.isViewFinished()) return;
                        view.showLoading(false);
                        view.getDetailDataFail(errorMsg);
                    }
                });

    }
}
