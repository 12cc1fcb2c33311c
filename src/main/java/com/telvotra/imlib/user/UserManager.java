package com.telvotra.imlib.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.callback.IMCallback;

/**
 * 用户接口信息
 */
public interface UserManager {

    /**
     * 注册用户
     * @param userId userId
     * @param password password
     * @param username username
     * @param callback IMCallback
     */
    void registerUser(@NonNull String userId, @NonNull String password, @NonNull String username, @NonNull IMCallback<Void> callback);

    /**
     * 更新DeviceToken
     * @param userId userId
     * @param deviceToken deviceToken
     * @param callback IMCallback
     */
    void updateDeviceToken(@NonNull String userId, @NonNull String deviceToken, @Nullable IMCallback<Void> callback);
}
