/*
 * Loads attendance (punch-in) data and course plan detail for the confirm-punch-in view, and
 * submits punch-ins for the students selected there. Each request method reads its ids from the
 * view, calls a business or model object, and sends either the response or the error message back
 * through the view's callbacks. The PunchInBiz instance is created in the constructor and shared
 * by the three loaders and punchIn. getDetailInfo builds a new model object on each call. The view
 * must be able to supply its ids when a method is called, because nothing is stored here between
 * calls.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCoursePlanDetailModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.List;

public class CourseConfirmPunchInPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.CourseConfirmPunchInView>
        implements OrgCourseScheduleContract.CourseConfirmPunchInPresenter {

    /**
     * Created once in the constructor and reused for every punch-in load and submit request.
     */
    private PunchInContact.IPunchInBiz iPunchInBiz;

    public CourseConfirmPunchInPresenterImpl(BaseView view) {
        super(view);
        iPunchInBiz = new PunchInBiz();
    }

    @Override
    public void getCourseArrangeClassPunchInData() {
        // Class mode looks up records by the view's class id and ctid and passes the response to
        // the view unchanged.
        iPunchInBiz.getCourseArrangeClassPunchInData(view.getClaid(), view.getCtid(), new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onError(String errMsg) {
                view.onGetPunchInDataFailed(errMsg);
            }

            @Override
            public void onSuccess(CourseArrangePunchInDataResponse data) {
                view.onGetPunchInDataSuccess(data);
            }
        });
    }

    @Override
    public void getCourseArrangeFromTeaPunchInData(String tea_uid, String ucid) {
        // A null teacher uid fails at once with a fixed message and sends no request. ucid is not
        // checked and is passed through even when null.
        if (tea_uid == null) {
            view.onGetPunchInDataFailed("数据错误");
            return;
        }
        iPunchInBiz.getCourseArrangeFromTeaRecPunchInData(view.getCtid(), tea_uid, ucid, new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onError(String errMsg) {
                view.onGetPunchInDataFailed(errMsg);
            }

            @Override
            public void onSuccess(CourseArrangePunchInDataResponse data) {
                // Copies data.data into isPunchList before delivering the response. The other two
                // loaders deliver their responses without this copy.
                data.isPunchList = data.data;
                view.onGetPunchInDataSuccess(data);
            }
        });
    }

    @Override
    public void getCourseArrangeStuPunchInData() {
        //学生模式通过stids来获取数据
        if (view.getStids() == null)
            return;

        iPunchInBiz.getCourseArrangeStuPunchInData(view.getStids(), view.getCtid(), new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onError(String errMsg) {
                view.onGetPunchInDataFailed(errMsg);
            }

            @Override
            public void onSuccess(CourseArrangePunchInDataResponse data) {
                view.onGetPunchInDataSuccess(data);
            }
        });
    }

    @Override
    public void getDetailInfo() {
        //频次控制
        String s = "appGetClassTableDetail" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(s)) {
            return;
        }

        new GetOrgCoursePlanDetailModelImpl().getOrgCoursePlanDetail(view.getCtid(), new CommonCallback<OrgCoursePlanDetailBean>() {
            @Override
            public void onError(String errMsg) {
                // Both callbacks stop if the view has finished, so a late response does not touch
                // a closed screen.
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                view.getDetailDataFail(errMsg);
            }

            @Override
            public void onSuccess(OrgCoursePlanDetailBean data) {
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                // A response that arrives normally can still carry a failure flag. In that case
                // its errmsg is sent to getDetailDataFail instead of the success callback.
                if (data.isSucceed()) {
                    view.getDetailDataSuccess(data);
                } else {
                    view.getDetailDataFail(data.errmsg);
                }
            }
        });

    }

    @Override
    public void punchIn(String uclids) {
        List<PunchInRequestBean> selectStuDatas = view.getSelectStuDatas();
        // Only null stops the submit. An empty selection still goes out, serialized by Gson as
        // "[]".
        if (selectStuDatas == null) {
            return;
        }
        // Loading is shown before the request, and both callbacks hide it, so it is cleared on
        // either outcome.
        view.showLoading(true);
        // The selected students are sent as JSON. The other arguments are fixed literals or nulls,
        // and uclids is passed through unchanged.
        iPunchInBiz.doPunchIn(
                new Gson().toJson(selectStuDatas),
                "16",
                "",
                null,
                uclids,
                null,
                new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errMsg) {
                        view.showLoading(false);
                        view.onPunchInFailed(errMsg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        view.showLoading(false);
                        view.onPunchInSuccess();
                    }
                });
    }

}
