/*
 * Declares the two sides of the pay-record screen: the presenter loads pages of records and
 * updates a record's end time, and the view receives list results, the no-more-data flag and the
 * end-time outcome.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.PaymentBean;

import java.util.List;

public class CoursePayRecordsContract {
    public interface View extends BaseListView<Presenter, List<PaymentBean.PaymentDetailsBean.DataBean>> {
        void isNoMoreData(boolean isNoData);

        void onSuccessEndTime();
        void onFailEndTime(String errMsg);
    }

    public interface Presenter {
        void getDataList(boolean isRefresh, String orgId, String studentId, String type);

        void updatePayEndTime(String payId, String endTime);
    }
}
