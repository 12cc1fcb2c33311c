/*
 * Loads one teacher's attendance records a page at a time for the detail view and tracks which
 * page comes next. requestData builds the request from the page number and from the teacher id and
 * flag the view supplies. The model's callback then either hands the rows and the end-of-data
 * state back to the view or reports the error. The page counter carries over between calls, so
 * each load-more builds on the pages already loaded.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.detail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class OrderByTeaDetailPresenterImpl extends BasePresenter<OrderByStuContact.OrderByTeaDetailView> implements OrderByStuContact.OrderByTeaDetailPresenter {

    private static final String TAG = "OrderByClassDetailPresenterImpl";
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;
    private ClassManageContact.ClassManageModel classManageModel;
    /**
     * Number of the last page requested; starts at 1.
     */
    private int pageNo = 1;

    public OrderByTeaDetailPresenterImpl(BaseView view) {
        super(view);
        orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
        classManageModel = new ClassManageModelImpl();
    }

    @Override
    public void requestData(final boolean loadMore) {
        // Example: after pages 1 and 2, a load-more asks for 3, while a refresh always goes back
        // to 1.
        if(loadMore){
            pageNo++;
        }else{
            pageNo=1;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNo",""+pageNo);
        // uid and createOrTea are left out of the request when the view returns null for them.
        if(view.getTid()!=null){
            params.put("uid", view.getTid());
        }
        if(view.getTeaFlag()!=null){
            params.put("createOrTea", view.getTeaFlag());
        }
        orderByStuAttendanceModel.getAttendanceDataByTeaDetail(params,new CommonCallback<AttendanceDataByTeaDetail>() {
            @Override
            public void onError(String msg) {
                // Rolls back a failed load-more so the next one retries the same page: page 3
                // fails, pageNo returns to 2, and the next load-more asks for 3 again. A failed
                // page-one request stays at 1.
                if(pageNo>1){
                    pageNo--;
                }
                view.onLoadFailed(msg,loadMore);
            }

            @Override
            public void onSuccess(AttendanceDataByTeaDetail response) {
                view.onLoadDateSuccess(response.getData(), loadMore);
                // Data ends when currentPage reaches totalPages, as with page 3 of 3; with no
                // pager in the response, load-more stays enabled.
                if(response.getPager()!=null
                        &&response.getPager().getCurrentPage()>=response.getPager().getTotalPages()){
                    view.noMoreData(true);
                }else{
                    view.noMoreData(false);
                }

            }
        });
    }



}
