/*
 * Loads the paged whole-class attendance detail for the view and keeps the current page number
 * between calls. requestData sets the page, which is the next one for load-more and 1 otherwise.
 * It builds the query from that page and the view's class id. The result goes back through
 * onLoadDateSuccess or onLoadFailed with the same hasMore flag, and a success is followed by
 * noMoreData.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.detail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class OrderByClassDetailPresenterImpl extends BasePresenter<OrderByStuContact.OrderByClassViewDetail> implements OrderByStuContact.OrderByClassDetailPresenter {

    private static final String TAG = "OrderByClassDetailPresenterImpl";
    /**
     * Page last requested; it starts at 1 and is stepped back after a failed load-more.
     */
    private int pageNo = 1;
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    private ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();

    public OrderByClassDetailPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void requestData(boolean hasMore) {
        if (hasMore)
            pageNo++;
        else
            pageNo = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        // A null class id is left out of the query rather than sent.
        if (view.getClaid() != null) {
            map.put("claid", view.getClaid());
        }
        orderByStuAttendanceModel.getAttendanceDataByClassDetail(map, new CommonCallback<AttendanceDataByClassDetail>() {
            @Override
            public void onError(String error) {
                // Undoes the increment so the next load-more retries the same page. For example, a
                // failed page 3 leaves pageNo at 2, and a failed refresh stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                view.onLoadFailed(error, hasMore);
            }

            @Override
            public void onSuccess(AttendanceDataByClassDetail dataByClassDetail) {
                view.onLoadDateSuccess(dataByClassDetail.getData(), hasMore);
                // Paging ends once currentPage reaches totalPages, for example page 2 of 2. With
                // no pager, the view is told that more pages may follow.
                if(dataByClassDetail.getPager() != null && dataByClassDetail.getPager().getCurrentPage() >= dataByClassDetail.getPager().getTotalPages()) {
                    view.noMoreData(true);
                }else {
                    view.noMoreData(false);
                }
            }
        });
    }
}
