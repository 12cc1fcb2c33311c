/*
 * Sends a class-completion request: commit reads each form value from the view, puts the non-empty
 * ones into a parameter map and hands the map to the course schedule model. The callback hides the
 * loading indicator and tells the view whether the save worked, using the response's errmsg when
 * the server reports a failure.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;

import java.util.HashMap;

public class CompleteClassPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CompleteClassView>
        implements OrgCourseScheduleContract.CompleteClassPresenter {

    IGetCourseScheduleNormalConditionModel model;

    public CompleteClassPresenterImpl(BaseView baseView) {
        super(baseView);
        // Each presenter creates its own model instance, which commit uses for the network call.
        model = new GetCourseScheduleNormalConditionModelImpl();
    }

    @Override
    public void commit() {
        // Loading is switched on before the map is built and switched off in both callback
        // branches while the view is still active.
        view.showLoading(true);
        HashMap<String, String> params = new HashMap<>();
        // A value is added only when it is non-empty, and TextUtils.isEmpty also treats null as
        // empty, so a null open time just leaves out the opentime key.
        if (!TextUtils.isEmpty(view.getClaid())) {
            params.put("claid", view.getClaid());
        }
        if (!TextUtils.isEmpty(view.getClaName())) {
            params.put("claname", view.getClaName());
        }
        if (!TextUtils.isEmpty(view.getLid())) {
            params.put("lid", view.getLid());
        }
        if (!TextUtils.isEmpty(view.getOpentime())) {
            params.put("opentime", view.getOpentime());
        }
        if (!TextUtils.isEmpty(view.getClaStatus())) {
            params.put("clastatus", view.getClaStatus());
        }
        if (!TextUtils.isEmpty(view.getClaBackName())) {
            params.put("clabackname", view.getClaBackName());
        }
        if (!TextUtils.isEmpty(view.getClaForname())) {
            params.put("claforname", view.getClaForname());
        }
        if (!TextUtils.isEmpty(view.getClaForname())) {
            params.put("orgid", view.getClaForname());
        }
        // This last put replaces anything stored under orgid before it, so the map always carries
        // the current organisation id.
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        model.completeClassInfo(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // If the view is finishing, nothing on it is touched, not even the loading
                // indicator.
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.onCompleteFailed(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // A response can arrive without a transport error and still report failure; that
                // case shows errmsg instead of closing the screen.
                if (data.isSucceed()) {
                    view.onCompleteSuccess();
                } else {
                    view.onCompleteFailed(data.errmsg);
                }
            }
        });
    }
}
