/*
 * Loads attendance-by-date pages and the simple class list through two models and pushes the
 * results to the view. pageNo is the only paging state: a refresh resets it to 1, load-more raises
 * it, and a failed request lowers it again when it is above 1. After each successful page, the
 * view is told whether more pages exist.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;
import java.util.Map;

public class OrderByDatePresenterImpl extends BasePresenter<OrderByStuContact.OrderByDateListView> implements OrderByStuContact.OrderByDateListPresenter {
    private static final String TAG = "OrderByDatePresenterImpl";
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    private ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();
    /**
     * One-based page index shared by refresh and load-more requests.
     */
    private int pageNo = 1;
    public OrderByDatePresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getClassesData() {
        // Errors are only logged, so the view is not called back on failure.
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String error) {
                Debug.log(TAG, "获取所在班级失败 ：" + error);
            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                view.onGetClassData(data.getData());
            }
        });

    }

    @Override
    public void requestData(final boolean isLoadMore) {
        if (isLoadMore) {
            // For example, on page 3 a load-more asks for page 4, and if that request fails pageNo
            // goes back to 3.
            pageNo++;
        } else {
            pageNo = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        // A null class id leaves claid out of the request, while an empty one from "all classes"
        // is still sent.
        if(view.getSelectClaid()!=null)
        map.put("claid",view.getSelectClaid());
        orderByStuAttendanceModel.getAttendanceDataByDate(map, new CommonCallback<AttendanceDataByDate>() {
            @Override
            public void onError(String error) {
                // A failed refresh leaves pageNo at 1.
                if(pageNo>1)pageNo--;
                    view.onLoadFailed(error,isLoadMore);
            }

            @Override
            public void onSuccess(AttendanceDataByDate data) {
                // The total is passed on every time, and the view decides whether to use it.
                if(data!=null&&data.getPager()!=null){
                    view.onUpdateTotalRowsNum(data.getPager().getTotalRows());
                }
                    view.onLoadDateSuccess(data.getData(),isLoadMore);
                // More pages remain only while currentPage is below totalPages, so page 3 of 3
                // ends load-more. A missing pager counts as more data.
                if(data.getPager()!=null && data.getPager().getCurrentPage()>=data.getPager().getTotalPages()){
                        view.noMoreData(true);
                    }else{
                        view.noMoreData(false);
                    }

            }
        });
    }
}
