// Stand-in for the Easemob (hyphenate) SDK's EMClient (IM cloud, not served): works locally and
// reaches no server. Login opens a local session for the user; the local store starts with no
// conversations or groups and nothing arrives; an attachment can't be downloaded (error 400).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login here ignores the password and calls onSuccess at once on the caller's thread, while the
 * SDK checks the credentials with its server and answers later on its own thread. Connection
 * listeners added here are only stored and never called, whereas the SDK tells them about
 * connecting and disconnecting.
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final ChatManager chatManager = new ChatManager();
    private final GroupManager groupManager = new GroupManager();
    private final PushManager pushManager = new PushManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public GroupManager groupManager() {
        return groupManager;
    }

    public PushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public static class ChatManager {
        private final Map<String, EMConversation> conversations = new HashMap<>();

        public void loadAllConversations() {
        }

        public Map<String, EMConversation> getAllConversations() {
            return conversations;
        }

        public EMConversation getConversation(String id) {
            return conversations.get(id);
        }

        /**
         * The deleteMessages flag is ignored here: only the map entry goes, whereas the SDK can
         * also delete the stored messages.
         */
        public boolean deleteConversation(String id, boolean deleteMessages) {
            return conversations.remove(id) != null;
        }

        public EMMessage getMessage(String msgId) {
            for (EMConversation conversation : conversations.values()) {
                for (EMMessage message : conversation.getAllMessages()) {
                    if (message.getMsgId().equals(msgId)) {
                        return message;
                    }
                }
            }
            return null;
        }

        public void downloadAttachment(EMMessage message) {
            if (message != null && message.getMessageStatusCallback() != null) {
                message.getMessageStatusCallback().onError(400, "no file server");
            }
        }
    }

    public static class GroupManager {
        private final List<EMGroup> groups = new ArrayList<>();

        public void loadAllGroups() {
        }

        public List<EMGroup> getAllGroups() {
            return groups;
        }
    }

    public static class PushManager {
        private String pushNickname;

        public boolean updatePushNickname(String nickname) {
            pushNickname = nickname;
            return true;
        }
    }
}
