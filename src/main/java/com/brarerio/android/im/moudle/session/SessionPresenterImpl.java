/*
 * Bridges IM SDK and UIKit event sources to a SessionView: each register method lazily creates one
 * observer, keeps it in a field and passes it with the register flag to its observable, so
 * registering and later unregistering use the same object. The constructor links itself to the
 * view through setPresenter, so building the presenter wires both sides. Contact,
 * custom-notification and user-info events are forwarded unfiltered, leaving the view to decide
 * which accounts matter. Title names are computed and pushed straight back to the view in the same
 * call.
 */
package com.brarerio.android.im.moudle.session;

import com.netease.nim.uikit.api.NimUIKit;
import com.brarerio.android.im.api.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.brarerio.android.im.api.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.Set;

public class SessionPresenterImpl implements SessionContact.SessionPresenter {

    /**
     * Held for the presenter's lifetime; every observer created here calls back into it.
     */
    private SessionContact.SessionView sessionView;

    private ContactChangedObserver contactChangedObserver;

    private Observer<CustomNotification> customNotificationObserver;

    private UserInfoObserver userInfoObserver;

    private OnlineStateChangeObserver onlineStateChangeObserver;

    public SessionPresenterImpl(SessionContact.SessionView sessionView) {
        this.sessionView = sessionView;
        // Calling setPresenter here means the view can use the presenter as soon as construction
        // finishes.
        this.sessionView.setPresenter(this);
    }

    @Override
    public void getUserTitleName(String account) {
        // Always asks for the P2P form of the name, matching the P2P type the activity gives its
        // message fragment.
        String userTitleName = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        sessionView.getUserTitleName(userTitleName);
    }

    @Override
    public void registContactChangedObserver(boolean register) {
        // Reuses the stored observer on later calls so the unregister call passes the instance
        // that was registered. Blacklist add and remove and friend add, update and delete all
        // collapse into onContactChanged with the affected accounts.
        contactChangedObserver = contactChangedObserver != null ? contactChangedObserver : new ContactChangedObserver() {
            @Override
            public void onAddUserToBlackList(List<String> account) {
                sessionView.onContactChanged(account);
            }

            @Override
            public void onAddedOrUpdatedFriends(List<String> accounts) {
                sessionView.onContactChanged(accounts);
            }

            @Override
            public void onDeletedFriends(List<String> accounts) {
                sessionView.onContactChanged(accounts);
            }

            @Override
            public void onRemoveUserFromBlackList(List<String> account) {
                sessionView.onContactChanged(account);
            }
        };
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
    }

    @Override
    public void registNotificationObserver(boolean register) {
        customNotificationObserver = customNotificationObserver != null ? customNotificationObserver : new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                sessionView.onNotificationReceived(message);
            }
        };
        // Custom notifications come from the SDK's message observe service rather than the UIKit,
        // and every one is forwarded whatever its session.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    @Override
    public void registUserInfoObserver(boolean register) {
        userInfoObserver = userInfoObserver != null ? userInfoObserver : new UserInfoObserver() {
            @Override
            public void onUserInfoChanged(List<String> accounts) {
                sessionView.onUserInfoChanged(accounts);
            }
        };
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
    }

    @Override
    public void requestOnlineStateChangeObserver(boolean register) {
        // When online state is disabled neither registration nor unregistration happens, and the
        // observer field stays null.
        if (!NimUIKit.enableOnlineState()) {
            return;
        }
        onlineStateChangeObserver = onlineStateChangeObserver != null ? onlineStateChangeObserver : new OnlineStateChangeObserver() {
            @Override
            public void onlineStateChange(Set<String> accounts) {
            }
        };
        // This observable has its own registration method, but the flag keeps the same true/false
        // meaning as the others.
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
    }
}
