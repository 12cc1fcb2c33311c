/*
 * Sends a record request for the current account in a given team, stamped with the current date.
 * The request runs on an IO thread, and its response or error is discarded, so callers learn
 * nothing of the outcome. The constructor captures the auth id and account once, and
 * recordTeamMsgCnt sends them with a date string built by getDateWithFormater.
 */
package com.brarerio.android.im.moudle.info_record;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.api.RecordApi;
import com.brarerio.android.im.bean.UserInfo;
import com.brarerio.android.im.common.RequestUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserOperateRecordModel {
    private RecordApi recordApi;
    private String authId;
    private Calendar calendar;
    private String account;

    /**
     *
     * @param format  yyyyMMdd
     */
    public static String getDateWithFormater(String format){
        // Formats the current moment with the given SimpleDateFormat pattern in the device's
        // default locale. A new formatter is built on each call, so no formatter state is shared
        // between calls.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String dateStr = sdf.format(date);
        return dateStr;
    }
    public UserOperateRecordModel() {
        recordApi = RequestUtils.createService(RecordApi.class);
        authId = NimUIKitImpl.getAuthId();
        calendar = Calendar.getInstance();
        // The account is read once here, so a later change of account is not reflected in requests
        // made by this instance.
        account = IMClient.getInstance().getAccount();
    }

    public void recordTeamMsgCnt(String tid){

        // Without an auth id or a team id, nothing is sent.
        if (authId != null && tid != null) {
            Map<String, String> params = new HashMap<>();
            params.put("authId", authId);
            params.put("tid", tid);
            params.put("accid", account);
            // The date is sent as yyyy-MM-dd with dashes, which differs from the compact pattern
            // named in the helper's javadoc. It reflects the device clock and default locale at
            // the time of the call.
            params.put("createdate", getDateWithFormater("yyyy-MM-dd"));
            recordApi.appTeamMsgCnt(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfo>() {

                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull UserInfo userInfo) {
                            // Both the item and an error only dispose the subscription, so whether
                            // the record was stored is never reported.
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
