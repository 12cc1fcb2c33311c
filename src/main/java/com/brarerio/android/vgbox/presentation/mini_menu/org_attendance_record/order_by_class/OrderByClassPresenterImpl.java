/*
 * Loads one page of class-grouped attendance data and tracks the page number across refresh and
 * load-more calls. Each request reads the sort flags from the view and sends them with pageNo to
 * the attendance model. It then reports the outcome, the total row count and whether more pages
 * remain back to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class OrderByClassPresenterImpl extends BasePresenter<OrderByStuContact.OrderByClassView>
    implements OrderByStuContact.OrderByClassPresenter {

  private static final String TAG = "OrderByDatePresenterImpl";
  private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;
  private ClassManageContact.ClassManageModel classManageModel;
  /**
   * Starts at 1; a refresh resets it to 1, and a load-more increments it before the request is
   * sent.
   */
  private int pageNo ;

  public OrderByClassPresenterImpl(BaseView view) {
    super(view);
    orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    classManageModel = new ClassManageModelImpl();
    pageNo = 1;
  }

  @Override
  public void requestData(final boolean loadMore) {
    if (loadMore) {
      pageNo++;
    }else {
      pageNo = 1;
    }
    HashMap params = new HashMap<String, String>();
    params.put("pageNo", pageNo+"");
    // Each flag is sent only when the view returns it non-null; if both were present, latelyFlg is
    // kept and numFlg is dropped.
    if (view.getRecentSortFlg() != null){
      params.put("latelyFlg", view.getRecentSortFlg());
    }
    if (view.getSumSortFlg() != null){
      params.put("numFlg", view.getSumSortFlg());
    }
    if (params.containsKey("numFlg") && params.containsKey("latelyFlg"))
      params.remove("numFlg");
    orderByStuAttendanceModel.getAttendanceDataByClass(params, new CommonCallback<AttendanceDataByClass>() {

      @Override
      public void onError(String msg) {
        // A failed load-more rolls the page back. For example, if page 3 fails, pageNo returns to
        // 2, so the next load-more asks for page 3 again. A failed refresh leaves pageNo at 1.
        if (pageNo>1){
          pageNo--;
        }
        view.onLoadFailed(msg,loadMore);
      }

      @Override
      public void onSuccess(AttendanceDataByClass attendanceDataByClass) {
        if (attendanceDataByClass != null ){
          if(attendanceDataByClass.getPager()!=null){
            view.onUpdateTotalRowsNum(attendanceDataByClass.getPager().getTotalRows());
          }
        }
        view.onLoadDateSuccess(attendanceDataByClass.getData(),loadMore);
        // There is no more data once the current page reaches the total page count, e.g. page 2 of
        // 2; without a pager, more data is reported as available.
        if (attendanceDataByClass.getPager() != null && attendanceDataByClass.getPager().getCurrentPage() >= attendanceDataByClass.getPager().getTotalPages()) {
          view.noMoreData(true);
        }else {
          view.noMoreData(false);
        }
      }
    });
  }
}
