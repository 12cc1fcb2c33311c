/*
 * Pages through student attendance records for the view and loads the class list used as a filter.
 * requestData moves the shared pageNo cursor, and getParams turns it, together with the view's
 * class filter and sort direction, into the request map. The model's callback then sends rows, the
 * total row count and whether more pages remain back to the view. On failure the cursor is rolled
 * back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class OrderByStuPresenterImpl extends
    BasePresenter<OrderByStuContact.OrderByStuListView> implements OrderByStuContact.OrderByStuListPresenter {

    private static final String TAG = "OrderByStuPresenterImpl";

    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;

    private ClassManageContact.ClassManageModel classManageModel;

    /**
     * One-based page cursor. It is reset to 1 on refresh, incremented before each load-more and
     * decremented again when that load fails.
     */
    private int pageNo = 1;

    public OrderByStuPresenterImpl(BaseView baseView) {
        super(baseView);
        orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
        classManageModel = new ClassManageModelImpl();
    }

    /**
     * Every value is sent as a string, and the page size is fixed at 35. claid is added only when
     * the view has a selected class. flg "01" is added only when the view is not reverse-sorted,
     * so a reverse sort sends no flg at all.
     */
    private HashMap getParams() {
        HashMap params = new HashMap();

        params.put("pageNo", pageNo + "");
        params.put("pageSize", 35 + "");
        params.put("authId", UserRepository.getInstance().getAuthId());

        if (view.getSelectClaid() != null) {
            params.put("claid", view.getSelectClaid());
        }
        if (!view.isReverseSort()) {
            params.put("flg","01");
        }
        return params;
    }

    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onSuccess(OrgClassSimpleData data) {
                view.onGetClassData(data.getData());
            }

            @Override
            public void onError(String msg) {
                Debug.log(TAG,"获取所在班级失败 ："+msg);
            }
        });
    }

    @Override
    public void requestData(final boolean loadMore) {
        // The cursor changes before getParams runs, so the request carries the new page. For
        // example, after page 2 has loaded, a load-more asks for page 3.
        if (loadMore) {
            pageNo++;
        }else {
            pageNo = 1;
        }
        orderByStuAttendanceModel.getAttendanceDataByStu(getParams(), new CommonCallBack<StuAttendanceResponse>() {
            @Override
            public void onResult(boolean ispOk, StuAttendanceResponse response, String errormsg) {
                if (ispOk) {
                    if (response.getPager()!=null){
                        view.onUpdateTotalRowsNum(response.getPager().getTotalRows());
                    }
                    view.onLoadDateSuccess(response.getData(),loadMore);
                    // There is no more data once the current page reaches the total page count,
                    // for example page 3 of 3. Without a pager the view is told more data may
                    // exist.
                    if (response.getPager()!=null&&response.getPager().getCurrentPage()>=response.getPager().getTotalPages()){
                        view.noMoreData(true);
                    }else {
                        view.noMoreData(false);
                    }
                }else {

                    // Undoes the load-more increment so that the next load-more asks for the same
                    // page again. For example, a failed page 3 puts pageNo back to 2. A failed
                    // refresh leaves it at 1.
                    if (pageNo >1){
                        pageNo--;
                    }
                    view.onLoadFailed(errormsg,loadMore);
                }

            }
        });
    }
}
