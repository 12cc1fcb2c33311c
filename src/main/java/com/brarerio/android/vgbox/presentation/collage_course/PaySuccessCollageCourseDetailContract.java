/*
 * Pairs the post-payment group-course detail screen with its presenter. The view supplies arId,
 * gid, payment type, order number and bill id. The presenter fetches the detail and the latest
 * registration number and answers each through a success or fail callback.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;

/**
 * 说明: 支付成功后拼课详情契约接口
 */
public interface PaySuccessCollageCourseDetailContract {

    /**
     * 包括获取详情和获取报名数
     */
    interface PaySuccessCollageCourseDetailView extends BaseView<PaySuccessCollageCourseDetailPresenter> {
        String getArId();
        String getGid();
        void getDetailSuccess(PaySuccessCollageCourseDetailBean bean);

        void getDetailFail(String errMsg);

        /**
         * Carries no data; the view learns only that the call went through.
         */
        void getLatestRegistrationNumSuccess();

        void getLatestRegistrationNumFail(String errMsg);

        String getPaymentType();

        String getOrderNo();

        String getBillId();
    }

    interface PaySuccessCollageCourseDetailPresenter {
        void getPaySuccessCollageCourseDetail();

        void getLatestRegistrationNum();
    }
}
