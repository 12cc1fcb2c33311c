/*
 * Runs a WeChat payment for one view: it builds the request parameters from the view's getters,
 * picks an order endpoint by flag, and after a successful fetch starts the payment in WeChat.
 * Because it is the biz's listener, it receives each fetch result and passes it on to the view.
 */
package com.brarerio.android.vgbox.pay.wechatpay;

import android.content.Context;
import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;

public class WeChatPayPresenter implements WeChatPayContact.OnGetOrderInfoListener{

   private WeChatPayContact.IWeChatPayBiz iWeChatPayBiz;
   private WeChatPayContact.IWeChatPayView iWeChatPayView;
   /**
    * Rebuilt on each call to getParms, so an optional key set on an earlier call is not kept
    * when the view later returns empty for it.
    */
   private HashMap params;

    public WeChatPayPresenter(WeChatPayContact.IWeChatPayView iWeChatPayView) {
        this.iWeChatPayView = iWeChatPayView;
        // The view must also be a Context, otherwise this cast throws ClassCastException.
        iWeChatPayBiz = new WeChatPayBiz((Context) iWeChatPayView);
        params = new HashMap();
    }

    @Override
    public void getOrderInfoFail(String msg) {
        iWeChatPayView.getOrderInfoFail(msg);
    }

    @Override
    public void getOrderInfoSuccess(WeChatInfoBean weChatInfoBean) {
        // The view hears of success first; a missing RespBean or a false isSucceed() is then
        // reported through getOrderInfoFail, so one fetch can reach the view through both
        // callbacks.
        iWeChatPayView.getOrderInfoSuccess(weChatInfoBean);
        if(weChatInfoBean.isSucceed()){
            if(weChatInfoBean.getResp()!=null){
                iWeChatPayBiz.doWeChat(weChatInfoBean.getResp());
            }else{
                iWeChatPayView.getOrderInfoFail("支付信息获取失败");
            }
        }else{
            iWeChatPayView.getOrderInfoFail(""+weChatInfoBean.errDetailMsg);
        }
    }

    /**
     * authId, tradplattype and paymenttype are always set, and each optional key only when its
     * getter is non-empty. Example: an empty activity id, bill id B1 and all other getters empty
     * give authId, tradplattype=yqxds, billid=B1 and paymenttype=appWxPay.
     */
    public HashMap getParms(){
        params = new HashMap();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(!TextUtils.isEmpty(iWeChatPayView.getActivityId())){
            params.put("arid",iWeChatPayView.getActivityId());
        }
        if(!TextUtils.isEmpty(iWeChatPayView.getAliNewsId())){
            params.put("nid", iWeChatPayView.getAliNewsId());
        }
        params.put("tradplattype", "yqxds");
        if(!TextUtils.isEmpty(iWeChatPayView.getOperatorName())){
            params.put("operator", iWeChatPayView.getOperatorName());
        }

        if(!TextUtils.isEmpty(iWeChatPayView.getOperatorPhone())){
            params.put("phone", iWeChatPayView.getOperatorPhone());
        }

        if(!StringUtils.isEmptyString(iWeChatPayView.getBillId())){
            params.put("billid", iWeChatPayView.getBillId());
        }
        if(!StringUtils.isEmptyString(iWeChatPayView.getOrderNo())){
            params.put("orderNo", iWeChatPayView.getOrderNo());
        }
        if(!StringUtils.isEmptyString(iWeChatPayView.getSingleFlag())){
            params.put("singleflg", iWeChatPayView.getSingleFlag());
        }
        params.put("paymenttype","appWxPay");
        return params;
    }

    public void getWeChatOrderInfo(String wxPayFlag){
        // Only the exact flag 01 selects the campaign endpoint; any other value, null included,
        // uses the group-booking one.
        if(TextUtils.equals("01",wxPayFlag)){
            iWeChatPayBiz.getCampaignOrderInfo(getParms(),this);
        }else{
            iWeChatPayBiz.getCollageCourseOrderInfo(getParms(),this);
        }

    }

}
