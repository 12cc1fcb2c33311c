package com.brarerio.android.vgbox.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.brarerio.android.vgbox.bean.WeChatResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen that the WeChat client opens with its answer to a payment (WeChatPayBiz.doWeChat).
 * The answer is posted as a WeChatResult to the screen that waits for it in doWeChatPayCallBack.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatResult result = new WeChatResult();
        result.baseResp = resp;
        EventBus.getDefault().post(result);
        finish();
    }
}
