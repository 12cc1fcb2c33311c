/*
 * Wraps two SendMsgApi calls, an invite-to-register request and a message count query. Each runs
 * on io, with results delivered on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.SendMsgApi;
import com.brarerio.android.vgbox.bean.CountResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendMsgDataSource {
    private SendMsgApi sendMsgApi;

    public SendMsgDataSource() {
        sendMsgApi = RequestUtils.createService(SendMsgApi.class);
    }

    public void appInviteUserRegisrer(HashMap<String, String> map, Subscriber<StringResponseData> subscriber) {
        sendMsgApi.appInviteUserRegisrer(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appSelectMsgCount(HashMap<String, String> map, Subscriber<CountResponseData> subscriber) {
        // subscribeOn comes before observeOn here, the reverse of the call above; the threading is
        // the same, since subscribeOn affects the whole chain wherever it appears.
        sendMsgApi.appSelectMsgCount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
