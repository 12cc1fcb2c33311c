/*
 * Runs a VIP purchase from order request to refreshed membership data. pay asks the model for an
 * order and, based on the response type, starts a WeChat or Alipay payment. Before either payment
 * starts, the bill is recorded in payType, billNo and billId. Alipay's listener calls
 * toCheckAliPayOrder by itself; a WeChat check starts only when a caller invokes
 * toCheckWeChatPayOrder. A successful check clears the bill and calls queryVipEndTime, which
 * updates the stored user, posts UpdateInfoEvent and tells the view it succeeded. orderChecking
 * keeps a second check from starting while one is in flight.
 */
package com.brarerio.android.vgbox.activity.mine.vip.main;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.vip.VipPurchaseContract;
import com.brarerio.android.vgbox.activity.mine.vip.VipPurchaseModel;
import com.brarerio.android.vgbox.base.SimpleSubscriber;
import com.brarerio.android.vgbox.bean.CheckOrderStatusBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.VipProductOrderBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.pay.IQueryOrderBiz;
import com.brarerio.android.vgbox.pay.IQueryOrderContact;
import com.brarerio.android.vgbox.pay.alipay.AliPayBiz;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayBiz;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

public class VipPurchaseMainPresenter implements VipPurchaseMainContract.Presenter{
    VipPurchaseMainContract.View view;
    VipPurchaseContract.Model model;
    AliPayContact.IAliPayBiz aliPayBiz;
    WeChatPayContact.IWeChatPayBiz weChatPayBiz;
    IQueryOrderContact.IQueryOrderBiz queryOrderBiz;
    /**
     * Holds the current order request so that a new pay call can unsubscribe the previous one
     * before starting.
     */
    Subscription payDisposable;

    /**
     * Set to "00" for an Alipay bill and "01" for a WeChat bill, and null after resetBillData; the
     * toCheck methods compare against these codes.
     */
    String payType;
    String billNo;
    String billId;

    /**
     * True from the start of checkOrder until either query callback runs; while true, further
     * checkOrder calls return at once.
     */
    boolean orderChecking = false;

    public VipPurchaseMainPresenter(VipPurchaseMainContract.View view) {
        this.view = view;
        model = new VipPurchaseModel();

        // If the view is neither a BaseActivity nor a FragmentBase, context stays null and is
        // still passed to both payment objects.
        FragmentActivity context = null;
        if (view instanceof BaseActivity) {
            context = (BaseActivity)view;
        } else if (view instanceof FragmentBase) {
            context = ((FragmentBase) view).getActivity();
        }
        aliPayBiz = new AliPayBiz(context);
        weChatPayBiz = new WeChatPayBiz(context);
        queryOrderBiz = new IQueryOrderBiz();
    }

    /**
     * The bill fields are stored before payment starts, because toCheckAliPayOrder checks them
     * when aliPaySuccess arrives; a failure clears them, so a later check call does nothing.
     */
    private void doAliPay(VipProductOrderBean respBean) {
        payType = "00";
        billNo = respBean.getBillno();
        billId = respBean.getBillid();
        aliPayBiz.doAliPay(respBean.getRespBody(), new AliPayContact.OnAliPayListener() {
            @Override
            public void aliPaySuccess(PayResult payResult) {
                Debug.d("aliPaySuccess-->" + new Gson().toJson(payResult));
                toCheckAliPayOrder();
            }

            @Override
            public void aliPayFail(String msg) {
                resetBillData();
                if (view.isViewFinished()) return;
                view.onFailure(msg);
            }
        });
    }

    /**
     * Only records the bill and starts the payment; no result listener is attached here, so the
     * order check depends on toCheckWeChatPayOrder being called.
     */
    private void doWechatPay(VipProductOrderBean respBean) {
        payType = "01";
        billNo = respBean.getBillno();
        billId = respBean.getBillid();
        weChatPayBiz.doWeChat(respBean.getResp());
    }

    private void queryVipEndTime() {
        model.queryOrgVipEndTime().subscribe(new SimpleSubscriber<CheckOrderStatusBean>() {
            @Override
            public void onFailure(String msg) {
                if (view.isViewFinished()) return;
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(CheckOrderStatusBean checkOrderStatusBean) {
                // The user data is updated before the view-finished check, so membership is stored
                // even if the screen has already closed.
                updateInfoView(checkOrderStatusBean.getIspay(), checkOrderStatusBean.getEndtime());

                if (view.isViewFinished()) return;
                view.onSuccess();
            }
        });
    }

    /**
     * Stores the result only when ispay is "01" and endtime is non-empty, and only if a user is
     * already held. For example, ispay "00" or an empty endtime leaves the user unchanged and
     * posts no event.
     */
    private void updateInfoView(String ispay, String endtime) {
        if ("01".equals(ispay) && !TextUtils.isEmpty(endtime)) {
            User bean = UserRepository.getInstance().getUserBean();
            if (bean != null) {
                bean.setIspay(ispay);
                bean.setEndtime(endtime);
                UserRepository.getInstance().setUserBean(bean);
                EventBus.getDefault().post(new UpdateInfoEvent());
            }
        }
    }

    @Override
    public void checkOrder() {
        // Returns quietly if the view is gone or a check is already running, so a repeated success
        // callback cannot send a second query.
        if (view.isViewFinished()) return;
        if (orderChecking) return;

        orderChecking = true;
        view.setLoading(true,true,null);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("paytype", payType);
        queryMap.put("billno", billNo);
        queryMap.put("billid", billId);
        queryMap.put("businessType", "09");
        queryMap.put("tradplattype", "yqxzz");
        queryOrderBiz.doCheckOrderInfo(queryMap, new IQueryOrderContact.IQueryOrderCallBack() {
            @Override
            public void onQuerySuccessed() {
                // Both callbacks clear the flag and the bill before doing anything else, so the
                // next payment starts from empty state.
                orderChecking = false;
                resetBillData();

                //检测成功，调用查询会员结束时间接口
                queryVipEndTime();
            }

            @Override
            public void onQueryFailed(String msg) {
                orderChecking = false;
                resetBillData();
                if (view.isViewFinished()) return;
                // The query's own message is dropped and a fixed failure text is shown.
                view.onFailure("支付失败");
            }
        });
    }
    @Override
    public void pay(String productId, String payWay) {
        // Clears any earlier bill first, so a stale bill cannot be checked while the new order is
        // pending.
        resetBillData();
         if(payDisposable != null) payDisposable.unsubscribe();
         payDisposable = model.getVipOrder(payWay, productId)
                .subscribe(new Subscriber<VipProductOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isViewFinished()) return;
                        view.onFailure(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(VipProductOrderBean vipProductOrderBean) {
                        if (view.isViewFinished()) return;
                        view.setLoading(false,false,null);
                        if (vipProductOrderBean.isSucceed()) {
                            // The response type uses its own codes: "02" with a non-null resp goes
                            // to WeChat, and "01" with a non-empty respBody goes to Alipay. Any
                            // other combination, such as "02" with a null resp, is reported as a
                            // data error.
                            if ("02".equals(vipProductOrderBean.getType()) && vipProductOrderBean.getResp() != null) {
                                doWechatPay(vipProductOrderBean);
                            } else if ("01".equals(vipProductOrderBean.getType()) && !TextUtils.isEmpty(vipProductOrderBean.getRespBody())) {
                                doAliPay(vipProductOrderBean);
                            } else {
                                view.onFailure("接口响应数据异常，请联系客服");
                            }
                        } else {
                            view.onFailure(vipProductOrderBean.errmsg);
                        }
                    }
                });
    }

    @Override
    public void resetBillData() {
        this.payType = null;
        this.billNo = null;
        this.billId = null;
    }

    @Override
    public void toCheckAliPayOrder() {
        // Only checks when the stored bill is an Alipay one with both ids present; for example,
        // after doWechatPay sets payType "01", this call does nothing.
        if ("00".equals(payType) && !TextUtils.isEmpty(billNo) && !TextUtils.isEmpty(billId)) {
            checkOrder();
        }
    }

    @Override
    public void toCheckWeChatPayOrder() {
        if ("01".equals(payType) && !TextUtils.isEmpty(billNo) && !TextUtils.isEmpty(billId)) {
            checkOrder();
        }
    }
}
