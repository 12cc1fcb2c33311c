/*
 * Holds the UI kit's process-wide state in static fields. init must run first: it stores the
 * application context and options and creates the observables and the default user and team
 * providers; before that, the getters of these return null. login sets the account from the SDK's
 * answer, and logout clears it and swaps in fresh providers. The rest are plain getters and
 * setters of the stored values and hooks.
 */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.brarerio.android.im.api.session.SessionEventListener;
import com.brarerio.android.im.api.user.IUserInfoProvider;
import com.brarerio.android.im.api.user.UserInfoObservable;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.impl.provider.DefaultTeamProvider;
import com.netease.nim.uikit.impl.provider.DefaultUserInfoProvider;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The UI kit's state behind {@link com.netease.nim.uikit.api.NimUIKit}: the account, the app
 * server's auth id, the data providers, the observables and the session hooks.
 */
public final class NimUIKitImpl {

    /**
     * This is the application context rather than the one passed to init, so no activity is held
     * past its life.
     */
    private static Context context;
    private static UIKitOptions options;
    private static String account;
    /**
     * Only setAuthId changes this; it is null until then, and logout leaves it as it is.
     */
    private static String authId;

    private static IUserInfoProvider<UserInfo> userInfoProvider;
    private static TeamProvider teamProvider;
    private static UserInfoObservable userInfoObservable;
    private static ContactChangedObservable contactChangedObservable;
    private static TeamChangedObservable teamChangedObservable;
    private static OnlineStateChangeObservable onlineStateChangeObservable;
    private static OnlineStateContentProvider onlineStateContentProvider;

    /**
     * Hooks stored by the setters below; each is null until its setter is called.
     */
    private static SessionEventListener sessionListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    private NimUIKitImpl() {
    }

    /**
     * Calling init again replaces the observables and providers, so observers registered on the
     * old observables are no longer reached through the getters.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext();
        // A null options becomes a default one, so getOptions is non-null after init; a null
        // appCacheDir then makes StorageUtil fall back to the app's cache folder.
        NimUIKitImpl.options = options == null ? new UIKitOptions() : options;
        // This is made before the user info provider, because that provider takes this observable
        // in its constructor.
        userInfoObservable = new UserInfoObservable(NimUIKitImpl.context);
        contactChangedObservable = new ContactChangedObservable();
        teamChangedObservable = new TeamChangedObservable();
        onlineStateChangeObservable = new OnlineStateChangeObservable();
        userInfoProvider = new DefaultUserInfoProvider(userInfoObservable);
        teamProvider = new DefaultTeamProvider();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The call returns at once with a future, and the callback set below receives the answer.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is stored before the caller's callback runs, so that callback can
                // already read getAccount.
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions leave the stored account unchanged and are only passed
                // on; a null caller callback is allowed.
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        // The caller can abort the login through this future.
        return future;
    }

    /**
     * Forgets the account and the cached users and teams.
     */
    public static void logout() {
        // Only the account is cleared here; authId and the session hooks keep their values.
        account = null;
        // The providers are replaced with new ones only when init has already made them, so before
        // init they stay null.
        if (userInfoProvider != null) {
            userInfoProvider = new DefaultUserInfoProvider(userInfoObservable);
        }
        if (teamProvider != null) {
            teamProvider = new DefaultTeamProvider();
        }
    }

    public static String getAccount() {
        return account;
    }

    /**
     * The account is stored as given, null included; login calls this on success.
     */
    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    /**
     * The token of the app's own server that the chat screens send with their requests.
     */
    public static String getAuthId() {
        return authId;
    }

    public static void setAuthId(String authId) {
        NimUIKitImpl.authId = authId;
    }

    public static IUserInfoProvider<UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    /**
     * Online state is shown only when a provider of its text has been given.
     */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }
}
