/*
 * Process-wide entry point to the instant-messaging library. Callers take the single instance and
 * call init once with a Context and a config. init prepares preferences, registers a connectivity
 * receiver, starts IMService, sets up the executor and creates the WebSocket chat client and the
 * group manager. login, reLogin and logout then work through that chat client and group manager,
 * while the saved credentials and login state live in IMPreferenceManager. The user manager is
 * created lazily on first use and does not depend on init.
 */
package com.telvotra.imlib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.ChatClient;
import com.telvotra.imlib.chat.WSChatClient;
import com.telvotra.imlib.config.IMConfig;
import com.telvotra.imlib.contact.group.GroupManager;
import com.telvotra.imlib.contact.group.GroupManagerImpl;
import com.telvotra.imlib.receiver.NetworkReceiver;
import com.telvotra.imlib.service.IMService;
import com.telvotra.imlib.user.UserManager;
import com.telvotra.imlib.user.UserManagerImpl;
import com.telvotra.imlib.utils.IMExecutor;
import com.telvotra.imlib.utils.IMPreferenceManager;

public class IMClient {

    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile IMClient instance = null;
    private IMConfig config;
    private volatile UserManager userManager;
    private ChatClient chatClient;
    private GroupManager groupManager;

    //是否已经注册广播
    private boolean isReceiverRegistered = false;

    /**
     * Set at the end of init and never reset, so init can succeed only once for this instance.
     */
    private boolean inited = false;

    /**
     * Private lock for the lazy userManager, so creating it does not contend with the class-level
     * lock used by getInstance.
     */
    private final Object userManagerLock = new Object();


    private IMClient() {
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps the common path free of locks,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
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
     * Only the URI and a connect timeout of 5000, in whatever unit IMConfig uses, are set here.
     */
    public IMConfig defaultConfig(String uri) {
        IMConfig imConfig = new IMConfig.Builder()
                .setConnectTimeout(5000)
                .setUri(uri)
                .build();
        return imConfig;
    }

    /**
     * A second call throws IllegalAccessError instead of reinitialising, so chatClient and
     * groupManager are never replaced once created.
     */
    public void init(Context context, IMConfig config) {
        if (inited) {
            throw new IllegalAccessError("already inited");
        }

        IMPreferenceManager.getInstance().init(context);

        // The flag keeps the receiver from being registered twice, and logout does not reset it.
        if (!isReceiverRegistered) {
            //添加广播接收器
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            NetworkReceiver networkReceiver = new NetworkReceiver();
            context.registerReceiver(networkReceiver, intentFilter);
            isReceiverRegistered = true;
        }

        context.startService(new Intent(context, IMService.class));

        //初始化线程池
        IMExecutor.getInstance().initExecutor(null);

        // chatClient and groupManager are assigned only here, so login, reLogin and logout
        // dereference null if they are called before init.
        this.config = config;
        this.chatClient = new WSChatClient(context);
        this.groupManager = new GroupManagerImpl();
        inited = true;
    }


    public boolean isUserLogined() {
        return IMPreferenceManager.getInstance().isUserLogined();
    }

    /**
     * There are three outcomes: with no saved login it reports an error; with a live connection it
     * succeeds at once without reconnecting; otherwise it logs in again with the user id and
     * password kept in preferences.
     */
    public void reLogin(final IMCallback<Void> callback) {
        IMPreferenceManager sharePrefrence = IMPreferenceManager.getInstance();

        if (!sharePrefrence.isUserLogined()) {
            if (callback != null) {
                callback.onError(new IllegalAccessException("用户未登录"));
            }

        } else {

            if (chatClient.isConnected()) {
                if (callback != null) {
                    callback.onSucceed(null);
                }
            } else {
                login(sharePrefrence.getUserId(), sharePrefrence.getPassword(), callback);
            }
        }
    }

    /**
     * On success the groups are reloaded, with no callback, before the caller's callback runs;
     * errors pass through unchanged, and a null callback is allowed.
     */
    public void login(@NonNull final String userId, @NonNull final String password, final IMCallback<Void> callback) {
        chatClient().login(config, userId, password, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {

                groupManager().loadAllGroups(null);

                if (callback != null) {
                    callback.onSucceed(aVoid);
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Nullable
    public String getUserId() {
        return IMPreferenceManager.getInstance().getUserId();
    }


    /**
     * The chat client and the group manager are told first, and only then are the stored
     * preferences that reLogin reads cleared.
     */
    public void logout(boolean isForce) {
        chatClient().onLogout(isForce);
        groupManager().onLogout();
        IMPreferenceManager.getInstance().clear();
    }

    /**
     * Created lazily with the same double-checked pattern as getInstance; volatile on the field
     * means the unlocked first read sees a fully built object.
     */
    public UserManager userManager() {

        if (userManager == null) {
            synchronized (userManagerLock) {
                if (userManager == null) {
                    userManager = new UserManagerImpl();
                }
            }
        }

        return userManager;

    }

    public ChatClient chatClient() {
        return chatClient;
    }

    public GroupManager groupManager() {
        return groupManager;
    }

    public IMConfig getConfig() {
        return config;
    }


    /**
     * Forwards the arguments in the order userId, nickname, password, which differs from this
     * method's own parameter order.
     */
    public void registerUser(@NonNull String userId, @NonNull String password, @NonNull String nickname, @Nullable IMCallback<Void> callback) {
        userManager().registerUser(userId, nickname, password, callback);
    }


    public void bindDeviceToken() {
        //todo 暂时没用
    }

}
