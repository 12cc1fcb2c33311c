/*
 * Loads pages of date-based attendance records for the view and reports the outcome back to it.
 * requestData builds the query from the view's class id, flag and date, then calls the attendance
 * model. On success it sends the total row count, the page data and whether the last page was
 * reached. pageNo is the only state kept between calls: a refresh resets it to 1, a load-more
 * advances it, and a failed load-more steps it back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;
import java.util.Map;

public class OrderByDateDetailPresenterImpl extends
        BasePresenter<OrderByStuContact.OrderByDateDetailView>
        implements OrderByStuContact.OrderByDateDetailPresenter {

    private static final String                      TAG     = "OrderByDateDetailPresenterImpl";
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;
    private ClassManageContact.ClassManageModel classManageModel;
    private int pageNo = 1;

    public OrderByDateDetailPresenterImpl(BaseView view) {
        super(view);
        orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
        classManageModel = new ClassManageModelImpl();
    }

    @Override
    public void requestData(final boolean isLoadMore) {
        // A refresh always asks for page 1; after pages 1 and 2, a load-more asks for page 3.
        pageNo = isLoadMore ? pageNo + 1 : 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        // Null values are left out of the query, so the attendance tab, whose flg is null, sends
        // no flg key.
        if (view.getSelectClaid() != null) {
            map.put("claid", view.getSelectClaid());
        }
        if (view.getAttendType() != null) {
            map.put("flg", view.getAttendType());
        }
        if (view.getDate() != null) {
            map.put("date", view.getDate());
        }
        orderByStuAttendanceModel.getAttendanceDataByDateDetail(map,
                new CommonCallback<AttendanceDataByDateDetail>() {
                    @Override
                    public void onSuccess(AttendanceDataByDateDetail bean) {
                        // With no pager, the row count is not reported and noMoreData(false) is
                        // sent.
                        if (bean.getPager() != null) {
                            view.onUpdateTotalRowsNum(bean.getPager().getTotalRows());
                        }
                        view.onLoadDateSuccess(bean.getData(), isLoadMore);
                        // The last page counts as reached when currentPage is at least totalPages;
                        // for example, 3 of 3 gives true.
                        if (bean.getPager() != null
                                && bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()) {
                            view.noMoreData(true);
                        } else {
                            view.noMoreData(false);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Steps back after a failed load-more so the next attempt asks for the
                        // same page again; if loading page 3 fails, pageNo returns to 2. A failed
                        // refresh leaves it at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        view.onLoadFailed(errMsg, isLoadMore);
                    }
                });
    }

}
