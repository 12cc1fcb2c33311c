package com.brarerio.android.im.config;

import com.brarerio.android.im.Constants.StatusCodeInfo;
import com.brarerio.android.im.common.Debug;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Watches the chat login state once the SDK is set up, and logs each change.
 */
public class NIMInitManager {

    private static final String TAG = "NIMInitManager";

    private static NIMInitManager instance;

    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            Debug.log(TAG, "IM 登录状态: " + StatusCodeInfo.getLoginInfo(code.getValue()));
        }
    };

    private NIMInitManager() {
    }

    public static synchronized NIMInitManager getInstance() {
        if (instance == null) {
            instance = new NIMInitManager();
        }
        return instance;
    }

    /**
     * @param register true to start watching, false to stop
     */
    public void init(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
