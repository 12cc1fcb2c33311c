/*
 * Pairs the refund list screen with its presenter. The presenter loads the records for one payment
 * and a set of student ids, and the view receives the results through the base list callbacks plus
 * noMoreData.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.RefundBean;

import java.util.List;

public class StudentRefundContract {

    public interface View extends BaseListView<StudentRefundContract.Presenter, List<RefundBean.DataBean>> {

        /**
         * 是否已加载完所有数据
         * @param noMore
         */
        void noMoreData(boolean noMore);
    }

    public interface Presenter {

        /**
         * 获取退款列表数据
         * @param paymentId
         * @param stids
         */
        void getDataList(String paymentId, String stids);
    }
}
