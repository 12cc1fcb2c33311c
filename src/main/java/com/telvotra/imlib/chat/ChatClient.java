/*
 * Contract for a chat transport together with its conversation and message queries. Listeners for
 * incoming messages, connection changes and send progress are added and removed in pairs. login
 * opens a session with an IMConfig and credentials, and onLogout ends it. Most queries come in two
 * forms: a blocking one that may throw, and an Async one that reports through an IMCallback
 * instead.
 */
package com.telvotra.imlib.chat;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.telvotra.imlib.callback.IMMessageListener;
import com.telvotra.imlib.callback.IMMessageSentListener;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.config.IMConfig;

import java.util.List;

public interface ChatClient {

    void addMessageListener(IMMessageListener listener);

    void removeMessageListener(IMMessageListener listener);

    void addConnectionListener(IMConnectionListener listener);

    void removeConnectionListener(IMConnectionListener listener);

    void addMessageSentListener(IMMessageSentListener listener);

    void removeMessageSentListener(IMMessageSentListener listener);

    boolean isConnected();

    /**
     * In OkHttpChatClient this callback fires later from the socket listener, not from within the
     * call itself.
     */
    void login(IMConfig config, @NonNull String userId, @NonNull String password, IMCallback<Void> callback);

    void reConnectIfLogined();

    void onLogout(boolean isForce);

    int getConnectStatus();

    void sendMessage(IMMessage message);

    void sendTextMessage(String text,@NonNull  String conversationId, @NonNull  String fromId,@NonNull  String toId);

    //创建一个新的聊天
    void createNewConversation(@NonNull String fromId, @NonNull String toId) throws Exception;

    /**
     * Async form of createNewConversation; the annotation allows a null callback.
     */
    void createNewConversationAsync(@NonNull String fromId, @NonNull String toId, @Nullable IMCallback<Void> callback);

    //获取所有的会话列表
    LiveData<List<IMConversation>> getConversationsLiveData();

    /**
     * One-shot load, unlike the LiveData above, which callers observe for changes.
     */
    void loadAllConversationAsync(@Nullable IMCallback<List<IMConversation>> callback);

    @Nullable
    IMConversation loadConversation(@NonNull String toId, boolean includeGroup) throws Exception;

    void loadConversationAsync(@NonNull String toId, boolean includeGroup, @NonNull IMCallback<IMConversation> callback);

    void deleteConversation(@NonNull String toId, @Nullable IMCallback<Void> callback);

    //获取一个会话的所有消息
    List<IMMessage> loadConversationAllMessages(@NonNull String toId) throws Exception;

    void loadConversationAllMessagesAsync(@NonNull String toId, @NonNull  IMCallback<List<IMMessage>> callback);

    //获取一个会话的部分消息
    List<IMMessage> loadConversationMessages(@NonNull String toId,@NonNull long lastMessageId,@NonNull int pageSize) throws Exception;

    void loadConversationMessagesAsync(@NonNull String toId,@NonNull long lastMessageId,@NonNull int pageSize, @NonNull  IMCallback<List<IMMessage>> callback);

    //read all message
    void markAllMessageAsRead(@NonNull String selfId, @Nullable IMCallback<Void> callback);

    //获取一个会话或者所有会话的未读消息数
    void getUnreadMessageCount(@NonNull String toId, IMCallback<Integer> callback);

    /**
     * Covers every conversation, whereas getUnreadMessageCount takes a single toId.
     */
    void getTotalUnreadMessageCount(@NonNull IMCallback<Integer> callback);

}
