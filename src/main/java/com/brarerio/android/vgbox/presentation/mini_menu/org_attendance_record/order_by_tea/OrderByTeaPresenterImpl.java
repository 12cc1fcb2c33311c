/*
 * Builds a paged query for attendance grouped by teacher, sends it to the attendance model, and
 * reports the outcome back to the view. pageNo is shared between requestData and its callbacks.
 * requestData moves it forward or resets it before a request, and onError moves it back if the
 * request fails. The sort and filter values are read from the view each time a request is made.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;
import java.util.Map;

public class OrderByTeaPresenterImpl extends BasePresenter<OrderByStuContact.OrderByTeaView> implements OrderByStuContact.OrderByTeaPresenter {

    private static final String TAG = "OrderByTeaPresenterImpl";
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    private ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();
    /**
     * 1-based number of the page to request next, or of the last page requested.
     */
    private int pageNo = 1;

    public OrderByTeaPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void requestData(final boolean loadMore) {
        // A refresh restarts at page 1. After pages 1 and 2 have loaded, a load-more request asks
        // for page 3.
        if (loadMore){
            pageNo++;
        }else{
            pageNo = 1;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("pageNo",pageNo+"");

        // Only one sort key is sent. The count sort wins whenever its flag is non-null; otherwise
        // latelyFlg is put even if its value is null.
        if (view.getSumSortFlg()!=null){
            map.put("numFlg",view.getSumSortFlg());
        }else{
            map.put("latelyFlg",view.getRecentSortFlg());
        }
        // The createOrTea filter is omitted entirely when the view returns null.
        if (view.getTeaFlag()!=null)
            map.put("createOrTea",view.getTeaFlag());
        orderByStuAttendanceModel.getAttendanceDataByTea(map, new CommonCallback<AttendanceDataByTea>() {
            @Override
            public void onError(String msg) {
                // Undoes the increment from a failed load-more, so the next attempt asks for the
                // same page again. For example, if page 3 fails, pageNo returns to 2. A failed
                // refresh keeps page 1.
                if (pageNo>1){
                    pageNo--;
                }
                view.onLoadFailed(msg, loadMore);
            }

            @Override
            public void onSuccess(AttendanceDataByTea attendanceDataByTea) {
                if (attendanceDataByTea != null && attendanceDataByTea.getPager() != null) {
                    view.onUpdateTotalRowsNum(attendanceDataByTea.getPager().getTotalRows());
                }
                // Called even when the response is null, with null data, so the view can end its
                // loading state.
                view.onLoadDateSuccess(attendanceDataByTea != null ? attendanceDataByTea.getData() : null, loadMore);
                // With currentPage 2 and totalPages 2 this reports no more data. A missing pager
                // reports that more data may exist.
                if (attendanceDataByTea != null && attendanceDataByTea.getPager() != null && attendanceDataByTea.getPager().getCurrentPage()>=attendanceDataByTea.getPager().getTotalPages()){
                    view.noMoreData(true);
                }else {
                    view.noMoreData(false);
                }
            }
        });
    }
}
