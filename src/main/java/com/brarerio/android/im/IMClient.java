/*
 * Wraps the NIM SDK and NimUIKit behind the ImFunctions interface as a lazily created singleton.
 * init has to run before anything else. It stores the context, starts the SDK with the account and
 * token saved in Preferences, and points RequestUtils at a saved server address. In the main
 * process only, it also sets up PinYin, the UI kit, notifications and NIMInitManager. login writes
 * the account and token back to Preferences on success, and logout clears the cache, so the next
 * init reads whatever a successful login last stored. The many startChatting, startP2PSession and
 * startTeamSession overloads all lead into one of three startChatting variants, which open
 * SessionActivity or GroupMessageActivity.
 */
package com.brarerio.android.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.brarerio.android.im.api.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.brarerio.android.im.Constants.StatusCodeInfo;
import com.brarerio.android.im.api.ImFunctions;
import com.brarerio.android.im.common.Debug;
import com.brarerio.android.im.common.DemoCache;
import com.brarerio.android.im.common.RequestUtils;
import com.brarerio.android.im.config.NIMInitManager;
import com.brarerio.android.im.moudle.group.GroupMessageActivity;
import com.brarerio.android.im.moudle.session.SessionActivity;
import com.brarerio.android.im.preference.Preferences;
import com.brarerio.android.im.preference.UserPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

public class IMClient implements ImFunctions {

    /**
     * Set at the very start of init, before options() and initUIKit read it to build cache paths.
     */
    private Context context;

    /**
     * Handle of the most recent NimUIKit.login request; each call to login overwrites it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Observer currently registered by isUserLogined, kept so the next call can unregister it
     * before registering a new one.
     */
    private Observer<StatusCode> onlineStatusObserver;
    private static final String TAG = "IMClient";

    private boolean inited = false;


    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile IMClient instance = null;

    /**
     * Private so getInstance is the only way to obtain the client.
     */
    private IMClient() {

    }

    /**
     * Double-checked locking. The unlocked first check skips the lock once the client exists. The
     * second check inside the lock stops two threads that both saw null from creating two clients.
     */
    public static IMClient getInstance() {
        if (instance == null) {
            synchronized (IMClient.class) {
                if (instance == null) {
                    instance = new IMClient();
                }
            }
        }

        return instance;
    }

    /**
     * notificationEntrance must not be null, because options() calls getSimpleName on it while
     * building the SDK options.
     */
    public void init(Context context, Class notificationEntrance) {
        if (inited) {
            throw new IllegalAccessError("already inited");
        }
        // Assigned before NIMClient.init because options() builds the SDK storage path from this
        // field.
        this.context = context;
        DemoCache.setContext(context);
        NIMClient.init(context, loginInfo(), options(notificationEntrance));
        // The server address comes from the saved "app_ip" preference, and the literal here is
        // used only when nothing is stored.
        RequestUtils.init(Preferences.getString("app_ip", "http://www.service.example/"));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(context)) {
            PinYin.init(context);
            PinYin.validate();

            // init nim uikit
            initUIKit();

            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            NIMInitManager.getInstance().init(true);
        }
    }

    /**
     * Returns the canonical path of the app's external cache directory. If that directory is null,
     * or resolving it throws IOException, the path is empty and the result falls back to the
     * external storage root followed by "/" and the package name. Example: with no external cache
     * dir and package a.b, the result is <storage root>/a.b.
     */
    static String getExternalCachePath(Context context) {
        String externalCachePath = null;
        try {
            if (context.getExternalCacheDir() != null) {
                externalCachePath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(externalCachePath) ? Environment.getExternalStorageDirectory() + "/" + context.getPackageName() : externalCachePath;
    }

    /**
     * The UI kit's app cache directory is the path from NimSDKOptionConfig.getCacheRootPath with
     * "/app" appended.
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getCacheRootPath(context) + "/app";
        return options;
    }

    /**
     * Starts the UI kit, sets its account, then installs the forward and revoke filters and the
     * session listener. It runs only in the main process, from init.
     */
    private void initUIKit() {
        NimUIKit.init(context, buildUIKitOptions());

        // Reads the account again from Preferences through loginInfo(), the same source
        // NIMClient.init used.
        NimUIKit.setAccount(loginInfo().getAccount());
        // 注册会话消息过滤

        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            // Returns false for every message, so the forward filter ignores none.
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });

        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            // Returns true for every message, so every message is ignored by the revoke filter.
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return true;
            }
        });

        // An avatar tap opens a one-to-one chat with the sender when isMyMessage is false. Long
        // presses and ack clicks do nothing.
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // With no UI kit account there is no current user to compare against, so the tap
                // is dropped.
                if (NimUIKit.getAccount() == null) {
                    return;
                }
                if (!isMyMessage(message)) {
                    //发送默认打开一个新的对话
                    startP2PSession(context, message.getFromAccount());


                }

            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {

            }
        });




    }

    /**
     * Compares against getAccount(), the UI kit's current account. For team messages, fromAccount
     * must be non-null because equals is called on it.
     */
    private boolean isMyMessage(IMMessage message) {
        final String fromAccount = message.getFromAccount();
        final String account = this.getAccount();
        return (message.getSessionType() == SessionTypeEnum.Team && fromAccount.equals(account))
                || (message.getSessionType() == SessionTypeEnum.P2P);
    }
    /**
     * Builds LoginInfo from the account and token stored by an earlier successful login. The token
     * is masked in the log, so only whether it exists is recorded.
     */
    private LoginInfo loginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        Debug.log(TAG, "account" + account);
        Debug.log(TAG, "token" + (token == null ? null : "***"));
        return new LoginInfo(account, token);
    }

    /**
     * Builds the status bar notification config and the SDK options. The SDK stores its data under
     * the external cache path plus "/im", and it preloads attachments.
     */
    private SDKOptions options(Class notificationEntrance) {
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // getSimpleName throws NullPointerException when notificationEntrance is null, which makes
        // a non-null class a precondition of init.
        Debug.log(TAG, notificationEntrance.getSimpleName());
        config.notificationEntrance = notificationEntrance;
        config.ledARGB = Color.GREEN; // 灯效 RGB 值，默认无灯效；
        config.ledOnMs = 1000; // 灯效开的毫秒数，默认 0, 关闭灯效
        config.ledOffMs = 1500;// 灯效关的毫秒数，默认 0, 关闭灯效

        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";

        // The same config object is saved to UserPreferences and assigned to the SDK options
        // below, so both hold identical settings.
        UserPreferences.setStatusConfig(config);
        options.statusBarNotificationConfig = config;

        // Example: with an external cache dir of /x/cache, the SDK's storage root becomes
        // /x/cache/im.
        options.sdkStorageRootPath = getExternalCachePath(context) + "/im";

        // 是否启用 SDK 默认的预下载功能，预下载群组头像、点击查看图片、点击看视频、点击语音、阅后即焚消息等。
        options.preloadAttach = true;

        // DemoCache.getContext() returns the context that init stored just before calling this
        // method.
        options.userInfoProvider = new NimUserInfoProvider(DemoCache.getContext());
        return options;
    }

    @Override
    public void login(final String account, final String token) {

        Debug.log(TAG, "正在登录IM..\n account:" + account + "\n token:" + (token == null ? null : "***"));
        if ((account == null) || (token == null)) {
            return;
        }
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // These saved values are what the next init reads back through loginInfo().
                DemoCache.setAccount(account);
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(token);
                Debug.log(TAG, "IM登录成功");
            }

            @Override
            public void onFailed(int code) {
                Debug.log(TAG, "IM 登录失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Debug.log(TAG, "IM 登录失败: " + exception.getMessage());
            }
        });
    }

    @Override
    public void logout() {
        Debug.log(TAG, "IM 注销...");
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();

        DemoCache.clear();

        Preferences.removeAccountCache();
    }


    @Override
    public void startChatting(Context context, String sessionId, SessionTypeEnum sessionType, IMMessage anchor) {
        if (sessionId == null) {
            Debug.log(TAG, "打开一个聊天窗口，开始聊天id为空");
            return;
        }

        if (sessionType == SessionTypeEnum.P2P) {
            Debug.log(TAG, "进单聊 id=" + sessionId);
            SessionActivity.start(context, sessionId, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {
            Debug.log(TAG, "进群聊 id=" + sessionId);
            GroupMessageActivity.start(context, sessionId, null, anchor);
        }

    }

    @Override
    public void startP2PSession(Context context, String accountId) {
        startP2PSession(context, accountId, null);
    }

    @Override
    public void startTeamSession(Context context, String teamId) {
        startChatting(context, teamId, SessionTypeEnum.Team, null);
    }

    @Override
    public void startP2PSession(Context context, String accountId, IMMessage anchor) {
        startChatting(context, accountId, SessionTypeEnum.P2P, anchor);
    }

    @Override
    public void startTeamSession(Context context, String teamId, IMMessage anchor) {
        startChatting(context, teamId, SessionTypeEnum.Team, anchor);
    }

    @Override
    public void startChatting(Context context, String sessionId, SessionTypeEnum sessionType, IMMessage anchor, boolean isTrading) {
        if (sessionId == null) {
            Debug.log(TAG, "打开一个聊天窗口，开始聊天id为空");
            return;
        }

        if (sessionType == SessionTypeEnum.P2P) {
            Debug.log(TAG, "进单聊 id=" + sessionId);
            SessionActivity.start(context, sessionId, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {
            Debug.log(TAG, "进群聊 id=" + sessionId);
            GroupMessageActivity.start(context, sessionId, isTrading, anchor);
        }
    }

    @Override
    public void startChatting(Context context, String sessionId, SessionTypeEnum sessionType, IMMessage anchor, boolean isTrading, boolean isSchoolMsg) {
        if (sessionId == null) {
            Debug.log(TAG, "打开一个聊天窗口，开始聊天id为空");
            return;
        }

        if (sessionType == SessionTypeEnum.P2P) {
            Debug.log(TAG, "进单聊 id=" + sessionId);
            SessionActivity.start(context, sessionId, anchor, isSchoolMsg);
        } else if (sessionType == SessionTypeEnum.Team) {
            Debug.log(TAG, "进群聊 id=" + sessionId);
            GroupMessageActivity.start(context, sessionId, anchor, isSchoolMsg);
        }
    }

    @Override
    public void startP2PSession(Context context, String accountId, IMMessage anchor, boolean isTrading) {
        startChatting(context, accountId, SessionTypeEnum.P2P, anchor,false, isTrading);
    }

    @Override
    public void startTeamSession(Context context, String teamId, IMMessage anchor, boolean isTrading,boolean isSchoolMsg) {
        startChatting(context, teamId, SessionTypeEnum.Team, anchor, isTrading, isSchoolMsg);
    }

    /**
     * Stores the raw string, which getImTids later splits on commas.
     */
    public void setImTids(String imTids) {
        Preferences.saveCurrentTids(imTids);
    }

    /**
     * Splits the stored string on commas into a new set, so duplicates collapse. Null or empty
     * storage gives an empty set. Entries are not trimmed. Example: "12,34,12" gives {"12","34"},
     * while "12, 34" keeps " 34" with its leading space.
     */
    public HashSet<String> getImTids() {
        String currentTids = Preferences.getCurrentTids();
        HashSet<String> tids = new HashSet<String>();
        if (!StringUtil.isEmpty(currentTids)) {
            String tidArr[] = currentTids.split(",");
            tids.addAll(new HashSet<>(Arrays.asList(tidArr)));
        }
        return tids;
    }


    @Override
    public void setAuthId(String authId) {
        NimUIKitImpl.setAuthId(authId);
    }

    /**
     * 获取账号id
     */
    public String getAccount() {
        return NimUIKit.getAccount();
    }

    @Override
    public void quitTeam(String teamId) {
        if (teamId == null) {
            return;
        }
        NIMClient.getService(TeamService.class).quitTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Debug.log(TAG, "退群成功");
            }

            @Override
            public void onFailed(int code) {
                Debug.log(TAG, "退群失败 :code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Debug.log(TAG, exception.getMessage());
            }
        });
    }

    @Override
    public void dismissTeam(String teamId) {
        if (teamId == null) {
            return;
        }
        NIMClient.getService(TeamService.class).dismissTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Debug.log(TAG, "解散群成功");
            }

            @Override
            public void onFailed(int code) {
                Debug.log(TAG, "解散群失败");

            }

            @Override
            public void onException(Throwable exception) {
                Debug.log(TAG, "解散群失败: " + exception.getMessage());
            }
        });
    }

    @Override
    public void joinTeam(String teamId, RequestCallback<Team> callback) {
        if (teamId == null) {
            return;
        }
        NIMClient.getService(TeamService.class).applyJoinTeam(teamId, null).setCallback(callback);
    }

    /**
     * 判断用户是否登录，判断结果通过回调传递给用户
     *
     */
    public void isUserLogined(final ImLoginCallBack imLoginCallBack) {

        // Replaces the observer of any earlier call. The callback runs on every later status change,
        // so it can fire more than once.
        if (onlineStatusObserver != null) {
            // Passing false unregisters the previous observer, so at most one observer registered
            // by this method is active.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
        onlineStatusObserver = new Observer<StatusCode>() {

            @Override
            public void onEvent(StatusCode statusCode) {
                imLoginCallBack.loginResult(statusCode.getValue()==(StatusCode.UNLOGIN.getValue())?true:false,statusCode.getValue());
                // StatusCodeInfo turns the numeric status into readable text for the log.
                Debug.log(TAG,"当前登录状态"+StatusCodeInfo.getLoginInfo(statusCode.getValue()));
            }
        };
        // Passing true registers the new observer, which stays active until the next isUserLogined
        // call.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);

    }

    @Override
    public void startTeamSession(Context context, String sessionId, boolean isTrading) {
       startChatting(context, sessionId, SessionTypeEnum.Team, null, isTrading);
    }


    /**
     * 判断当前用户是否在线上
     */
    public interface ImLoginCallBack{

        /**
         * Called from the online-status observer, with result holding the raw StatusCode value.
         */
        void loginResult(boolean isLogin,int result);
    }
}
