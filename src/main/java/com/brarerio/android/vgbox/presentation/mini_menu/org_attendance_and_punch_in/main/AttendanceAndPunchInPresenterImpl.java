/*
 * Presents the organisation's punch-in mode to the attendance screen: getPunchInMode fetches the
 * current mode and setPunchInMode sends a new one, each through a fresh GetCountInfoModelmpl. Both
 * build a request key from a fixed prefix plus the user's cache key suffix. They return early
 * while RxApiManager still holds that key, so repeated taps do not stack requests. Callbacks check
 * isViewFinished before touching the view, and results reach the screen through
 * getPunchInModeSuccess, onResult and onFailed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PunchInModeResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCountInfoModelmpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.util.RxApiManager;

public class AttendanceAndPunchInPresenterImpl extends BaseMvpPresenter<AttendanceAndPunchInContact.AttendanceAndPunchInView>
        implements AttendanceAndPunchInContact.AttendanceAndPunchInPresenter{

    AttendanceAndPunchInContact.AttendanceAndPunchInModel model;

    public AttendanceAndPunchInPresenterImpl(BaseView baseView) {
        super(baseView);
    }


    @Override
    public void getPunchInMode() {
        String punchInMode = "appFindOrgPunchtype" + UserRepository.getInstance().getCacheKeySuffix();
        // skip while a request with the same key is still running
        if(RxApiManager.get().ifHasKey(punchInMode)) {
            return;
        }
        new GetCountInfoModelmpl().getPunchInMode(new CommonCallback<PunchInModeResponse>() {
            @Override
            public void onSuccess(PunchInModeResponse response) {
                if(view.isViewFinished()) {
                    return;
                }
                // Only a succeeded response reaches the view; an unsuccessful response or an error
                // leaves the screen as it is.
                if(response.isSucceed()){
                    view.getPunchInModeSuccess(response.punchtype);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void setPunchInMode(String mode) {
        String punchInMode = "appSetPunchtype" + UserRepository.getInstance().getCacheKeySuffix();
        // skip while a request with the same key is still running
        if(RxApiManager.get().ifHasKey(punchInMode)) {
            return;
        }
        // The spinner goes up before the call and each callback below takes it down, so it stays
        // up for one round trip unless the view has already finished.
        view.showLoading(true);
        new GetCountInfoModelmpl().setPunchInMode(mode, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                if(view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.onFailed(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // mode is handed back with the result because the view persists it and compares it
                // with the mode its current layout was built for.
                view.onResult(data.isSucceed(), mode);
            }
        });
    }
}
