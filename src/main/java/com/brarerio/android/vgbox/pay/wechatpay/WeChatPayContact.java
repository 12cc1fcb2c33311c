/*
 * Groups the three interfaces of the WeChat pay flow: the view that supplies request parameters
 * and shows results, the biz that fetches orders and starts payment, and the listener through
 * which the biz returns each fetch result. WeChatPayPresenter implements the listener and forwards
 * its calls to the view.
 */
package com.brarerio.android.vgbox.pay.wechatpay;

import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.pay.IQueryOrderContact;

import java.util.Map;

public class WeChatPayContact{

    /*v 层*/
    public interface IWeChatPayView extends IQueryOrderContact.IQueryOrderView,IQueryOrderContact.IBaseParams{
        void doWeChatPayCallBack(WeChatResult result);
        void getOrderInfoSuccess(WeChatInfoBean weChatInfoBean);
        void getOrderInfoFail(String msg);
    }
    /*b 层*/
    public interface IWeChatPayBiz{
        void doWeChat(WeChatInfoBean.RespBean respBean);
        void getCampaignOrderInfo(Map<String,String> params, OnGetOrderInfoListener listener);
        void getCollageCourseOrderInfo(Map<String,String> params, OnGetOrderInfoListener listener);
    }

    public interface OnGetOrderInfoListener{
        void getOrderInfoFail(String msg);
        void getOrderInfoSuccess(WeChatInfoBean weChatInfoBean);
    }
}
