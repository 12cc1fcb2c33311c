/*
 * Fetches a student's attendance profile for the detail view. It reads the student id, phone and
 * class id from the view, passes them as request parameters to an attendance model, and reports
 * success or failure back to the view through its callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail;

import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

@SuppressWarnings("unused")
public class StuDetailPresenterImpl extends BasePresenter<OrderByStuContact.StuDetailView> implements OrderByStuContact.StuDetailPresenter{

	private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;

	public StuDetailPresenterImpl(BaseView baseView) {
		super(baseView);
		// Each presenter creates and owns its own model instance, and every request goes through
		// it.
		orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
	}

	@Override
	public void requestData() {
		HashMap<String, String> keyMap = new HashMap<>();
		// Without a student id, no request is sent and the view gets neither callback. The phone
		// and class id are optional and are left out of the map when null.
		if(view.getStid() == null){
			return;
		}
		keyMap.put("stid", view.getStid());
		if(view.getStPhone() != null) {
			keyMap.put("stphone", view.getStPhone());
		}
		if(view.getClaid() != null){
			keyMap.put("claid", view.getClaid());
		}
		orderByStuAttendanceModel.getStuInfo(keyMap, new CommonCallBack<AttendanceRecStuInfo>() {
			@Override
			public void onResult(boolean success, AttendanceRecStuInfo result, String msg) {
				// A success flag with null data counts as failure, so the view receives msg
				// instead of an empty result.
				if (success && result.getData() != null){
					view.onGetStuInfoSuccess(result);
				}else {
					view.onGetStuInfoFailed(msg);
				}
			}
		});
	}
}
