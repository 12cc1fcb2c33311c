/*
 * Fetches one leave or course-adjust detail for the view's student id, flag and lId, and sends a
 * request to handle an invalid leave for the same lId, reporting each result to the view. Each
 * call returns early when RxApiManager already holds its per-user key. Each callback skips the
 * view once it is finished; otherwise it turns loading off and chooses success or failure by
 * isSucceed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.HandleInvalidLeaveModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu.GetStuLeaveInfoDetailModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class OrgAdjustCourseDetailPresenter extends BaseMvpPresenter<OrgLeaveAdjustContract.OrgAdjustCourseDetailView>
    implements OrgLeaveAdjustContract.OrgAdjustCourseDetailPresenter{
  public OrgAdjustCourseDetailPresenter(BaseView view) {
    super(view);
  }

  @Override
  public void getDetailInfo() {
    String key = "appCourseInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();
    if(RxApiManager.get().ifHasKey(key)){
      return;
    }

    new GetStuLeaveInfoDetailModelImpl().
        getLeaveInfoDetail(view.getStudentId(), view.getFlag(), view.getLId(), "", new CommonCallback<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean>() {
      @Override
      public void onError(String str) {
        if(view.isViewFinished()){
          return;
        }
        // getDetailInfo never turns loading on itself and only hides it, so any indicator shown
        // for this request is shown before the call.
        view.showLoading(false);
        view.getDetailDataFail(str);
      }

      @Override
      public void onSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean stuLeaveInfoDetailBean) {
        if(view.isViewFinished()){
          return;
        }
        view.showLoading(false);
        if(stuLeaveInfoDetailBean.isSucceed()){
          view.getDetailDataSuccess(stuLeaveInfoDetailBean);
        }else{
          // An unsuccessful detail response reaches the same getDetailDataFail as a transport
          // error, carrying errmsg instead of the callback's message.
          view.getDetailDataFail(stuLeaveInfoDetailBean.errmsg);
        }
      }
    });
  }

  @Override
  public void handleInvalidLeave() {
    String key = "appHandleInvalidLeave" + UserRepository.getInstance().getCacheKeySuffix();
    if(RxApiManager.get().ifHasKey(key)){
      return;
    }
    // Loading is shown only after the duplicate-key check passes, so a skipped call leaves the
    // indicator as it was.
    view.showLoading(true);
    new HandleInvalidLeaveModelImpl().orgHandleInvalidLeave(view.getLId(), new CommonCallback<StringResponseData>() {
      @Override
      public void onError(String str) {
        if(view.isViewFinished()){
          return;
        }
        view.showLoading(false);
        view.handleFail(str);
      }

      @Override
      public void onSuccess(StringResponseData stringResponseData) {
        if(view.isViewFinished()){
          return;
        }
        view.showLoading(false);
        if(stringResponseData.isSucceed()){
          view.handleSuccess();
        }else{
          // Transport errors and server errors both go to handleFail: the first with the
          // callback's message, the second with errmsg.
          view.handleFail(stringResponseData.errmsg);
        }
      }
    });
  }
}
