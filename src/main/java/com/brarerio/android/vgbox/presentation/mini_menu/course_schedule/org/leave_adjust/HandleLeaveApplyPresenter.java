/*
 * Drives three leave-request operations for one view: approving a leave, loading its details and
 * handling it as invalid. Each method builds a request key from a fixed prefix plus the user's
 * cache suffix. It returns at once if RxApiManager already holds that key; otherwise it creates a
 * fresh model object and passes it values read from the view with a callback. Every callback first
 * checks view.isViewFinished() and does nothing once the view is gone. Otherwise it hides loading
 * and reports success or failure to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.ApproveLeaveModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgLeaveInfoDetailModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.HandleInvalidLeaveModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class HandleLeaveApplyPresenter extends BaseMvpPresenter<OrgLeaveAdjustContract.GetLeaveApplyDetailAndHandleView> implements OrgLeaveAdjustContract.GetLeaveApplyDetailAndHandlePresenter{

    /**
     * Hands the view to BaseMvpPresenter; every method here reads its inputs from the inherited
     * view field and reports results back through it.
     */
    public HandleLeaveApplyPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void doApprove() {
        // With a suffix of, say, "_7" the key is "appApprovalLeave_7"; if RxApiManager already has
        // it, the call is a no-op, with no loading shown and no callback.
        String key= "appApprovalLeave"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }
        view.showLoading(true);
        // All six arguments are read from the view at call time, so the view must hold them before
        // doApprove runs.
        new ApproveLeaveModelImpl().doApproveLeave(view.getDate(), view.getExpendcnt(),
                view.getTypesign(), view.getStudentId(), view.getLId(), view.getCtid(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String msg) {
                        if(view.isViewFinished()){
                            return;
                        }
                        view.showLoading(false);
                        view.approveFail(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData responseData) {
                        if(view.isViewFinished()){
                            return;
                        }
                        view.showLoading(false);
                        // onSuccess only means the call completed; isSucceed() then chooses
                        // between approveSuccess and approveFail with the server's errmsg.
                        if(responseData.isSucceed()){
                            view.approveSuccess();
                        }else{
                            view.approveFail(responseData.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getDetailInfo() {
        String key= "appLeaveInfoDetails"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }
        // Unlike the other two methods, this one never calls showLoading(true), yet both callbacks
        // call showLoading(false).
        new GetOrgLeaveInfoDetailModelImpl().getLeaveInfoDetail(view.getStudentId(), view.getLId(), new CommonCallback<OrgLeaveInfoDetailBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                view.getDetailDataFail(msg);
            }

            @Override
            public void onSuccess(OrgLeaveInfoDetailBean detailBean) {
                if(view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                // A completed response whose isSucceed() is false goes to getDetailDataFail with
                // errmsg, the same view method used for a transport error.
                if(detailBean.isSucceed()){
                    view.getDetailDataSuccess(detailBean);
                }else{
                    view.getDetailDataFail(detailBean.errmsg);
                }
            }
        });
    }

    @Override
    public void handleInvalidLeave() {
        String key= "appHandleInvalidLeave"+UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }
        view.showLoading(true);
        // Only the leave id from the view is sent for this operation.
        new HandleInvalidLeaveModelImpl().orgHandleInvalidLeave(view.getLId(), new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                view.handleFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData responseData) {
                if(view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                if(responseData.isSucceed()){
                    view.handleSuccess();
                }else{
                    view.handleFail(responseData.errmsg);
                }
            }
        });
    }
}
