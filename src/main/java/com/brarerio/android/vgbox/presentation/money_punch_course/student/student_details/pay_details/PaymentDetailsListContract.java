package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.PaymentBean;

import java.util.List;

/**
 * Joins the payment list screen with its presenter.
 */
public class PaymentDetailsListContract {
    public interface View extends BaseListView<Presenter,List<PaymentBean.PaymentDetailsBean.DataBean>> {
        /**
         * 设置明细合计
         * @param payMoney
         * @param refundMoney
         * @param transferrefund
         */
        void setSubTotal(double payMoney, double refundMoney, double transferrefund);

        void onSuccessCourse(List<String> courseList);

        void onFailCourse(String msg);

        /**
         * true means the last page has been reached.
         */
        void isNoMoreData(boolean isNo);
    }

    public interface Presenter{
        /**
         * 查看明细列表
         * @param isAdd  是否是加载更多
         * @param systid
         * @param stid
         * @param screenType 筛选班级名称
         * @param paymentId
         * @param comeFrom 缴费数据来源
         */
        void getDataList(boolean isAdd,String systid, String stid, String screenType, String paymentId, String comeFrom);

        /**
         * Results return through onSuccessCourse or onFailCourse.
         */
        void getCourseList(String systid, String stid);
    }
}
