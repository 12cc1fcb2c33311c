/*
 * Looks up chat users through the IM SDK's user service and keeps each fetched user in a map that
 * all methods share under the object's lock. The synchronous getters answer from the map, else
 * from the SDK's local lookup, and start a background fetch for whatever is still null. That fetch
 * fills the map, tells the observable which accounts changed, and then calls the caller's
 * callback. The async getters go straight to the same fetch, so they ask the server even for users
 * already kept.
 */
package com.netease.nim.uikit.impl.provider;

import com.brarerio.android.im.api.user.IUserInfoProvider;
import com.brarerio.android.im.api.user.UserInfoObservable;
import com.brarerio.android.im.base.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Users from the IM SDK's {@link UserService}, kept once fetched. The synchronous lookups answer
 * from what is kept here or by the SDK and fetch what is missing; the user info observers are told when it arrives.
 */
public class DefaultUserInfoProvider implements IUserInfoProvider<UserInfo> {

    /**
     * Result code the SDK reports for a successful request; any other code counts as failure.
     */
    private static final int CODE_SUCCESS = 200;

    /**
     * Keyed by account and written only from fetch results, under the same lock the synchronous
     * getters hold.
     */
    private final Map<String, UserInfo> users = new HashMap<>();
    private final UserInfoObservable observable;

    public DefaultUserInfoProvider(UserInfoObservable observable) {
        this.observable = observable;
    }

    @Override
    public synchronized UserInfo getUserInfo(String account) {
        // A kept entry wins over the SDK lookup. A miss returns null now, and the fetched user
        // reaches callers later through the observable.
        UserInfo user = users.containsKey(account) ? users.get(account)
                : NIMClient.getService(UserService.class).getUserInfo(account);
        if (user == null && account != null) {
            fetch(Collections.singletonList(account), null);
        }
        return user;
    }

    @Override
    public synchronized List<UserInfo> getUserInfo(List<String> accounts) {
        List<UserInfo> result = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // For [a, b, c] where only b is unknown, the result is [a, c] and one fetch asks for [b].
        // The result can be shorter than the input, and its positions need not match it.
        for (String account : accounts) {
            UserInfo user = users.containsKey(account) ? users.get(account)
                    : NIMClient.getService(UserService.class).getUserInfo(account);
            if (user != null) {
                result.add(user);
            } else {
                missing.add(account);
            }
        }
        if (!missing.isEmpty()) {
            fetch(missing, null);
        }
        return result;
    }

    @Override
    public void getUserInfoAsync(final String account, final SimpleCallback<UserInfo> callback) {
        fetch(Collections.singletonList(account), new SimpleCallback<List<UserInfo>>() {
            @Override
            public void onResult(boolean success, List<UserInfo> result, int code) {
                // Only the first fetched user is used; an empty or null list reports failure with
                // a null user.
                UserInfo user = result == null || result.isEmpty() ? null : result.get(0);
                callback.onResult(success && user != null, user, code);
            }
        });
    }

    @Override
    public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<UserInfo>> callback) {
        fetch(accounts, callback);
    }

    private void fetch(List<String> accounts, final SimpleCallback<List<UserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(new ArrayList<>(accounts)).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                List<UserInfo> fetched = new ArrayList<>();
                List<String> changed = new ArrayList<>();
                // The map is filled before observers are told, so an observer that calls
                // getUserInfo sees the new data. On a failed fetch nothing is stored, no observer
                // is told, and the callback gets false with an empty list.
                if (code == CODE_SUCCESS && result != null) {
                    synchronized (DefaultUserInfoProvider.this) {
                        for (NimUserInfo user : result) {
                            users.put(user.getAccount(), user);
                            fetched.add(user);
                            changed.add(user.getAccount());
                        }
                    }
                }
                if (!changed.isEmpty() && observable != null) {
                    observable.notifyUserInfoChanged(changed);
                }
                if (callback != null) {
                    callback.onResult(code == CODE_SUCCESS, fetched, code);
                }
            }
        });
    }
}
