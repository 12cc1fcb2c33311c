/*
 * Loads the dates that have records for one student and hands them to the view. requestData reads
 * the identifiers from the view, builds the request parameter map and passes it to the attendance
 * model, whose callback routes success and error straight back to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.HasRecDateResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class StuTodayPunchInRecPresenterImpl extends BasePresenter<OrderByStuContact.StuTodayPunchInRecView> implements OrderByStuContact.StuTodayPunchInRecPresenter {
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;

    public StuTodayPunchInRecPresenterImpl(BaseView view) {
        super(view);
        orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    }


    @Override
    public void requestData() {
        // Without a student id no request is made and the view receives no callback at all.
        if(view.getStid()==null){
            return;
        }
        HashMap<String,String> map=new HashMap<>();
        map.put("stid",view.getStid());
        // Phone, class and org ids are optional; null ones are left out of the map instead of
        // being sent.
        if(view.getStPhone()!=null){
            map.put("stphone",view.getStPhone());
        }
        if(view.getClaid()!=null){
            map.put("claid",view.getClaid());
        }
        if(view.getOrgid()!=null){
            map.put("orgid",view.getOrgid());
        }
        // A failure reaches the view through onGetStuInfoFailed with the model's message; on
        // success the whole response is passed on.
        orderByStuAttendanceModel.getHasRecDateList(map, new CommonCallback<HasRecDateResponse>() {
            @Override
            public void onError(String message) {
                view.onGetStuInfoFailed(message);
            }

            @Override
            public void onSuccess(HasRecDateResponse response) {
                view.onGetHasRecDateSuccess(response);
            }
        });
    }
}
