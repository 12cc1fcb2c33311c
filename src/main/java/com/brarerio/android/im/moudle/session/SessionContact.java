/*
 * Pairs the chat screen's view and presenter interfaces: the view receives the title and event
 * callbacks, and each presenter registration method takes true to attach its observer and false to
 * detach it.
 */
package com.brarerio.android.im.moudle.session;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.brarerio.android.im.base.BaseView;

import java.util.List;
import java.util.Set;

public class SessionContact {

    public interface SessionView extends BaseView<SessionPresenter> {
        /**
         * A callback, not a getter: it delivers the title text the presenter computed.
         */
        void getUserTitleName(String userTitleName);

        /**
         * 更新title
         */
        void onContactChanged(List<String> accounts);

        /**
         * 自定义通知消息
         */
        void onNotificationReceived(CustomNotification notification);

        /**
         * 更新title
         */
        void onUserInfoChanged(List<String> accounts);

        /**
         * 有用户转态改变
         */
        void onlineStateChange(Set<String> accounts);
    }

    public interface SessionPresenter {
        void getUserTitleName(String account);

        void registContactChangedObserver(boolean b);

        void registNotificationObserver(boolean b);

        void registUserInfoObserver(boolean b);

        void requestOnlineStateChangeObserver(boolean b);
    }
}
