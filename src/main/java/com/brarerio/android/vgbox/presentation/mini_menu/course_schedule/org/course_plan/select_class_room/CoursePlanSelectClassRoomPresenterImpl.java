/*
 * Runs three classroom requests through the normal condition model: add or edit, delete, and load
 * the address list. Each result is reported back to the view. Each request reads its inputs from
 * the view's getters at the moment it is made. Each callback returns early once the view is
 * finishing, so nothing touches the screen after the activity ends. A response that arrives but is
 * not isSucceed goes to the same failure method as a transport error, carrying the server's
 * message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class_room;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CoursePlanSelectClassRoomPresenterImpl extends
    BaseMvpPresenter<OrgCourseScheduleContract.CoursePlanSelectClassRoomView> implements OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter {
  /**
   * One model instance serves all three requests for the life of this presenter.
   */
  IGetCourseScheduleNormalConditionModel normalConditionModel = new
      GetCourseScheduleNormalConditionModelImpl();

  public CoursePlanSelectClassRoomPresenterImpl(BaseView view) {
    super(view);
  }

  @Override
  public void addClassRoom() {
    view.showLoading(true);
    // The crid, name, size and remark are pulled from the view now, so the view must store them
    // before calling addClassRoom. The loading indicator is hidden on both outcomes.
    normalConditionModel.addOrEditClassRoom(view.getCrid(), view.getClassRoomName(), view
        .getClassRoomSize(), view.getBackUp(), new
        CommonCallback<ResponseData>() {

          @Override
          public void onError(String errMsg) {
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            view.addFailed(errMsg);
          }

          @Override
          public void onSuccess(ResponseData data) {
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            if (data.isSucceed()) {
              view.addSuccess();
            } else {
              // Add and delete take their server message from errDetailMsg, while the list load
              // below uses errmsg.
              view.addFailed(data.errDetailMsg);
            }
          }
        });
  }

  @Override
  public void deleteClassRoom(final int position) {
    view.showLoading(true);
    // Only the crid goes to the server. The position is kept in the closure and handed back to
    // deleteSuccess unchanged.
    normalConditionModel.deleteClassRoom(view.getCrid(), new
        CommonCallback<ResponseData>() {

          @Override
          public void onError(String errMsg) {
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            view.deleteFailed(errMsg);
          }

          @Override
          public void onSuccess(ResponseData data) {
            if (view.isViewFinished()) {
              return;
            }
            view.showLoading(false);
            if (data.isSucceed()) {
              view.deleteSuccess(position);
            } else {
              view.deleteFailed(data.errDetailMsg);
            }
          }
        });
  }

  @Override
  public void getListData(final boolean loadMore) {
    // No loading indicator is shown here. The loadMore flag is not passed to the model; it is only
    // echoed to the view so it can decide whether to clear its rows.
    normalConditionModel.getAddressList(new CommonCallback<CourseScheduleAddressListBean>() {
      @Override
      public void onError(String errMsg) {
        if (view.isViewFinished()) {
          return;
        }
        // noData runs before the failure callback so the empty state is settled before the message
        // appears.
        view.noData();
        view.getListDataFail(errMsg);
      }

      @Override
      public void onSuccess(CourseScheduleAddressListBean data) {
        if (view.isViewFinished()) {
          return;
        }
        if (data.isSucceed()) {
          view.getListDataSuccess(data.list, loadMore);
          // setViewStatus runs only when at least one row came back.
          if (!CommonUtil.isListEmpty(data.list)){
            setViewStatus(page);
          }
        } else {
          view.noData();
          view.getListDataFail(data.errmsg);
        }
      }
    });
  }
}
