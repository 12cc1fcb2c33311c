/*
 * Implements user registration and device-token updates as HTTP GET calls to the configured
 * server. Each method builds a parameter map, sends it through NetRequestUtils and turns the JSON
 * reply into the caller's callback. Status 0 becomes onSucceed(null), any other status becomes a
 * RequestFailedException carrying that code, and transport or parse failures are passed on as the
 * original exception.
 */
package com.telvotra.imlib.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.utils.EncryptUtils;
import com.telvotra.imlib.utils.NetRequestUtils;
import com.telvotra.imlib.utils.RequestFailedException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户接口信息默认实现
 */
public class UserManagerImpl implements UserManager {

    @Override
    public void registerUser(@NonNull String userId, @NonNull String password, @NonNull String username, @NonNull final IMCallback<Void> callback) {
        // The endpoint name is appended directly to the configured base URL, so the base must
        // already end with its path separator.
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat("addUser");
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // Only the lowercase hex MD5 of the password is sent, never the plain text.
        params.put("psw", EncryptUtils.toMD5(password));
        params.put("username", username);
        params.put("apptoken", IMClient.getInstance().getConfig().getApptoken());

        NetRequestUtils.get(url, params, new IMCallback<String>() {
            @Override
            public void onSucceed(String value) {
                // The null check covers callers who ignore the @NonNull annotation; without a
                // callback the reply is not parsed at all.
                if (callback != null) {
                    try {
                        JSONObject json = new JSONObject(value);

                        // getInt throws JSONException when status is missing or not a number, and
                        // the catch below passes that to the callback.
                        int status = json.getInt("status");
                        if (status == 0) {
                            callback.onSucceed(null);
                        } else {
                            callback.onError(new RequestFailedException("注册用户失败", status));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void updateDeviceToken(@NonNull String userId, @NonNull String deviceToken, @Nullable final IMCallback<Void> callback) {
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat("updateUserDevicetoken");
        Map<String, String> params = new HashMap<>(1);
        params.put("userid", userId);
        // Unlike registerUser, no apptoken is sent; the callback may be null here and is then
        // skipped on both paths.
        params.put("devicetoken", deviceToken);

        NetRequestUtils.get(url, params, new IMCallback<String>() {
            @Override
            public void onSucceed(String value) {
                if (callback != null) {
                    try {
                        JSONObject json = new JSONObject(value);

                        int status = json.getInt("status");
                        if (status == 0) {
                            callback.onSucceed(null);
                        } else {
                            callback.onError(new RequestFailedException("更新devicetoken失败", status));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

}
