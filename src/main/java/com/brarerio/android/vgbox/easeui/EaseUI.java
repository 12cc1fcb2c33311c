package com.brarerio.android.vgbox.easeui;

import com.brarerio.android.vgbox.easeui.domain.EaseUser;

/**
 * Holds what the chat screens ask the app for: the profile provider that turns a chat user name
 * into a user with nickname and avatar.
 */
public class EaseUI {

    private static EaseUI instance;
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /**
     * The provider set by the app, or null.
     */
    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public interface EaseUserProfileProvider {
        /**
         * The user of that chat user name, or null when it is not known.
         */
        EaseUser getUser(String username);
    }
}
