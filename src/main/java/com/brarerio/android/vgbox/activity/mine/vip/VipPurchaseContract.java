/*
 * Defines three roles for the VIP purchase screen. Model returns Observables for the product,
 * order creation, order status and organisation VIP end time. View receives the product result and
 * drives a loading indicator. Presenter exposes only the product load.
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import com.brarerio.android.vgbox.bean.CheckOrderStatusBean;
import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.bean.VipProductOrderBean;

import rx.Observable;

public interface VipPurchaseContract {
    interface Model {
        /**
         * 获取单个会员商品
         */
        Observable<VipProductBean> getVipProduct();

        /**
         * 单个会员购买生成订单
         */
        Observable<VipProductOrderBean> getVipOrder(String billId, String payType);

        /**
         * 询单
         */
        Observable<CheckOrderStatusBean> checkOrderStatus(String payType, String billId, String serialNo);

        /**
         * 查看机构教培会员到期时间信息
         */
        Observable<CheckOrderStatusBean> queryOrgVipEndTime();
    }

    interface View {
        void getVipProductFailure(String errmsg);

        void getVipProductSuccess(VipProductBean vipProductBean);

        /**
         * Checked before any callback touches the UI.
         */
        boolean isViewFinished();

        /**
         * label is used only when isLoading is true.
         */
        void setLoading(boolean isLoading, boolean cancelable, String label);
    }

    interface Presenter {

        void getVipProduct();

    }
}
