/*
 * Loads one student's leave-request detail and cancels a leave application for the view it serves.
 * Each call first builds a key from a fixed prefix plus the user's cache suffix and returns early
 * if RxApiManager reports that key. It then creates a new model and passes it the identifiers the
 * view supplies at that moment. Callbacks ignore results once the view is finished, otherwise they
 * hide the loading indicator. They then send either the bean or an error message to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu.GetStuLeaveInfoDetailModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class StuLeaveInfoDetailPresenter extends BaseMvpPresenter<CommonCourseScheduleContract.GetLeaveInfoDetailView> implements
    CommonCourseScheduleContract.GetLeaveInfoDetailPresenter {

  public StuLeaveInfoDetailPresenter(BaseView view) {
    super(view);
  }

  @Override
  public void getDetailInfo() {
    // The suffix makes the key specific to the current user, so another user's key does not block
    // this request.
    String cacheKey = "appCourseInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();
    if (RxApiManager.get().ifHasKey(cacheKey)) {
      return;
    }
    GetStuLeaveInfoDetailModelImpl mModel = new GetStuLeaveInfoDetailModelImpl();
    // Student ID, flag, leave ID and org ID are read from the view at call time, so the view must
    // hold them before this is called.
    mModel.getLeaveInfoDetail(view.getStudentId(), view.getFlag(), view.getLId(),
        view.getOrgId(), new CommonCallback<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean>() {
          @Override
          public void onError(String errMsg) {
            // Once the view is finished, the result is dropped and nothing touches the view.
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            view.getDetailDataFail(errMsg);
          }

          @Override
          public void onSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean bean) {
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            // A response that arrives can still be a server-side failure; then its errmsg goes to
            // the same failure path as a transport error.
            if (bean.isSucceed()) {
              view.getDetailDataSuccess(bean);
            } else {
              view.getDetailDataFail(bean.errmsg);
            }
          }
        }
    );
  }

  @Override
  public void doCancelLeaveApply() {
    String cacheKey = "appCancelLeave" + UserRepository.getInstance().getCacheKeySuffix();
    if (RxApiManager.get().ifHasKey(cacheKey)) {
      return;
    }
    // Loading is shown before the request, and each callback that reaches the view hides it again.
    view.showLoading(true);

    GetStuLeaveInfoDetailModelImpl mModel = new GetStuLeaveInfoDetailModelImpl();
    mModel.doCancelLeaveApply(view.getLId(), new CommonCallback<StringResponseData>() {
      @Override
      public void onError(String errMsg) {
        if (view.isViewFinished()) {
          return;
        }
        view.showLoading(false);
        view.cancelFail(errMsg);
      }

      @Override
      public void onSuccess(StringResponseData bean) {
        if (view.isViewFinished()) {
          return;
        }
        view.showLoading(false);
        // A false isSucceed routes the server's errmsg to cancelFail, as a transport error would.
        if (bean.isSucceed()) {
          view.cancelSuccess();
        } else {
          view.cancelFail(bean.errmsg);
        }

      }
    });

  }
}
