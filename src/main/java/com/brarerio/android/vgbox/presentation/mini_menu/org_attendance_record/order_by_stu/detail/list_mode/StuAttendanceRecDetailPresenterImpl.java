/*
 * Builds the request parameters for one student's attendance records from the view's getters,
 * tracks the page number across calls, and reports the model's result back to the view.
 * requestData(false) restarts at page 1 and requestData(true) moves to the next page. On success
 * the view gets the rows plus a no-more-data flag taken from the pager. On error a load-more page
 * step is undone and the failure is passed on.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode;

import com.common.android.applib.base.CommonCallback;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class StuAttendanceRecDetailPresenterImpl extends BasePresenter<OrderByStuContact.StuAttendanceRecDetailView> implements OrderByStuContact.StuAttendanceRecDetailPresenter {

    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;
    /**
     * Page of the latest request: reset to 1 for a refresh and advanced by one for a load-more.
     */
    private int pageNo;

    public StuAttendanceRecDetailPresenterImpl(BaseView view) {
        super(view);
        orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    }

    @Override
    public void requestData(boolean loadMore) {
        if (loadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // Copied into a final local so that the anonymous callback can tell the view which kind of
        // request finished.
        final boolean lLoadMore = loadMore;
        HashMap param = new HashMap<>();
        param.put("pageNo", "" + pageNo);
        // Without a student id the method returns before calling the model, so the view receives
        // no callback.
        if (view.getStid() == null) {
            return;
        }
        param.put("stid", view.getStid());
        if (!StringUtil.isEmpty(view.getDate()))
            param.put("date", view.getDate());
        // The default reverse order sends no flag; "01" is added only when the view reports a
        // non-reverse sort.
        if (!view.isReverseSort()) {
            param.put("flg", "01");
        }
        if (view.getClaid() != null) {
            param.put("claid", view.getClaid());
        }
        if (view.getStphone() != null) {
            param.put("stphone", view.getStphone());
        }
        if (view.getOrgid() != null) {
            param.put("orgid", view.getOrgid());
        }
        orderByStuAttendanceModel.getStuAttendanceRecData(param, new CommonCallback<AttendanceRecData>() {
            @Override
            public void onError(String msg) {
                // Undoes a failed load-more step so that the next attempt asks for the same page
                // again. For example, a failing page 3 goes back to 2, and the next load-more
                // requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                view.onLoadFailed(msg, lLoadMore);
            }

            @Override
            public void onSuccess(AttendanceRecData data) {
                view.onLoadDateSuccess(data.getData(), lLoadMore);
                // The last page is reached when the current page is at or past the total. For
                // example, page 3 of 3 turns load-more off; with no pager, more data is assumed.
                if (data.getPager() != null && data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                    view.noMoreData(true);
                } else {
                    view.noMoreData(false);
                }
            }
        });
    }
}
