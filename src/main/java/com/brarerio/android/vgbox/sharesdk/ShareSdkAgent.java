/*
 * Reports a completed share to the backend so the user's integral balance can be credited, then
 * refreshes the locally held balance. shareToUpdateIntegral builds the request parameters and
 * passes them with a subscriber to the ShareSdkSource. That subscriber calls
 * UserRepository.updateIntegral when a response arrives, while failures are only logged.
 */
package com.brarerio.android.vgbox.sharesdk;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.ShareSdkSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * ShareSdk统一管理代码
 */
public class ShareSdkAgent {

    private String TAG = ShareSdkAgent.class.getSimpleName();

    private ShareSdkSource dataSource = new ShareSdkSource();

    //分享成功后更新智慧币
    public void shareToUpdateIntegral(String msgType,String orgid) {

        Map<String, String> params = new HashMap<>();

        String integralCount = ""; //需要添加的智慧币

        // For example, msgType "14" or "15" gives integralcnt "5", and "03" gives "0". A null
        // msgType throws NullPointerException at the switch.
        switch (msgType) {
            case "14":
            case "15":
                integralCount = "5";
                break;
            default:
                integralCount = "0";
                break;
        }

        params.put("flag", "00");
        params.put("integralcnt", integralCount);
        params.put("msgtype", msgType);
        // sharedOrgid is sent only when orgid is non-empty. Otherwise the key is left out of the
        // request entirely.
        if(!StringUtils.isEmptyString(orgid)){
            params.put("sharedOrgid", orgid);
        }
        // The current user's authId comes from the shared UserRepository singleton, so a user must
        // be known before sharing is reported.
        params.put("authId", UserRepository.getInstance().getAuthId());

        dataSource.shareToUpdateIntegral(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, "onError:" + e.toString());
            }

            @Override
            public void onNext(ResponseData responseData) {
                Debug.log(TAG, "onNext:");
                // Runs for each response received, without inspecting its content.
                UserRepository.getInstance().updateIntegral();
            }
        });
    }
}
