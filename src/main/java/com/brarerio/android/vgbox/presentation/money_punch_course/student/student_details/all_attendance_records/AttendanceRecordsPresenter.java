/*
 * Loads a student's attendance records page by page for the list view. getAttendanceRecords builds
 * the query, moves or resets the page counter inherited from BaseListPresenter, and sends the
 * request through the model. The callback passes the records, an empty state or an error to the
 * view, and reports whether the last page was reached.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class AttendanceRecordsPresenter extends BaseListPresenter<AttendanceRecordsContract.View> implements AttendanceRecordsContract.Presenter {

    private Context context;
    private MoneyPunchCourseModel model;

    /**
     * 构造 控制器
     *
     * @param view 控制器关联的view接口
     */
    public AttendanceRecordsPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getAttendanceRecords(final boolean getMore, String comefrom, String systid, String stid) {
        // systid and stid are sent only when non-empty, and comefrom is sent as given. flg,
        // sortFlg and the page size of 20 are fixed.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        map.put("flg", "01");
        map.put("sortFlg", "00");
        map.put("pageSize", "20");
        // The page changes before the request, so a refresh always asks for page 1 and a load-more
        // asks for the next page.
        if (getMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        map.put("pageNo", String.valueOf(currentPage));
        model.findStudentAttendanceRecords(map, new CommonCallback<StudentDataBean.StudentAttendanceRecordsBean>() {
            @Override
            public void onError(String errorMsg) {
                if (getMore) {
                    // Rolls back the load-more increment so a retry asks for the same page: after
                    // page 2, a failed load-more goes from 2 to 3 and back to 2.
                    currentPage--;
                }
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(StudentDataBean.StudentAttendanceRecordsBean requestData) {
                if (view.isViewFinished()) {
                    return;
                }
                if (requestData.isSucceed()) {
                    if (requestData.data != null && requestData.data.size() > 0) {
                        view.getListDataSuccess(requestData.data, getMore);
                    } else {
                        view.noData();
                    }
                    // The flag is set even when the page came back empty; for example, current
                    // page 3 of 3 reports no more data.
                    view.isNoMoreData(requestData.getPager().getCurrentPage() >= requestData.getPager().getTotalPages());
                } else {
                    if (getMore) {
                        currentPage--;
                    }
                    view.getListDataFail(requestData.errmsg);
                }
            }
        });
    }
}
