/*
 * Declares the storage contract for one user's conversations and messages. Most loads come as a
 * blocking method paired with an asynchronous twin that reports through IMCallback, while the
 * unread, mark-read, save and delete operations are callback-only. The conversation list is
 * exposed as LiveData so observers follow every change the store makes. In ChatStoreImpl the DAOs
 * are created by initWithUser, so that call has to come before any loading or saving.
 */
package com.telvotra.imlib.chat.store;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;

import java.util.List;

public interface ChatStore {
    /**
     * Binds the store to a user's databases; in ChatStoreImpl a repeat call with the same id keeps
     * the open DAOs, while a new id switches databases.
     */
    void initWithUser(@NonNull Context context, @NonNull String userId);

    /**
     * Ends the session: in ChatStoreImpl it closes both DAOs, sets the conversation LiveData to
     * null, and with clearData true also deletes the user's conversation and message database
     * files.
     */
    void onLogout(boolean clearData);

    /**
     * observe conversations live data change
     */
    LiveData<List<IMConversation>> getConversationsLiveData();

    /**
     * 创建新会话
     */
    void createNewConversation(@NonNull String conversationId, @NonNull String peerId) throws Exception;

    /**
     * 创建新会话异步方法
     */
    void createNewConversationAsync(@NonNull String conversationId, @Nullable String peerId, @Nullable IMCallback<Void> callback);


    /**
     * 加载所有会话信息，并更新会话LiveData
     */
    List<IMConversation> loadAllConversations() throws Exception;

    /**
     * 异步加载所有会话方法
     */
    void loadAllConversationsAsync(@Nullable IMCallback<List<IMConversation>> callback);

    /**
     * 加载指定会话数据，并更新会话LiveData, 结果需要判空
     *
     * @param refresh        是否需要刷新整个会话，如果为true，那么会去数据库拉取新的数据
     */
    @Nullable
    IMConversation loadConversation(@NonNull String conversationId, boolean refresh) throws Exception;

    /**
     * 加载会话操作
     *
     * @param refresh        是否刷新当前会话
     */
    void loadConversationAsync(@NonNull String conversationId, boolean refresh, @NonNull IMCallback<IMConversation> callback);

    /**
     * 同步加载指定会话的所有消息
     */
    List<IMMessage> loadConversationAllMessages(@NonNull String conversationId) throws Exception;

    /**
     * 异步方法加载指定会话的所有消息
     */
    void loadConversationAllMessagesAsync(@NonNull String conversationId, @NonNull IMCallback<List<IMMessage>> callback);

    /**
     * 同步获取会话消息，用于会话分页加载
     */
    List<IMMessage> loadConversationMessages(@NonNull String conversationId, @NonNull long beforeTime, @NonNull int limit) throws Exception;

    /**
     * 异步加载更多消息
     */
    void loadConversationMessagesAsync(@NonNull String conversationId, @NonNull long beforeTime, @NonNull int limit, @NonNull IMCallback<List<IMMessage>> callback);


    /**
     * 清除指定会话未读
     */
    void markAllMessageAsRead(String conversationId, IMCallback<Void> callback);


    /**
     * 获取指定会话未读数
     */
    void getUnreadMessageCount(@NonNull String conversationId, IMCallback<Integer> callback);

    /**
     * 获取所有会话未读数
     */
    void getTotalUnreadMessageCount(@NonNull IMCallback<Integer> callback);

    /**
     * 存储消息
     */
    void saveMessage(@NonNull IMMessage message, @Nullable IMCallback<Void> callback);

    /**
     * Batch variant: in ChatStoreImpl the list goes through MessageUtils.clearSameMessageAndSort
     * before the insert, and each distinct conversation gets one summary row.
     */
    void saveMessage(@NonNull List<IMMessage> messages, @Nullable IMCallback<Void> callback);


    /**
     * 删除会话
     */
    void deleteConversation(@NonNull String conversationId, @Nullable IMCallback<Void> callback);

}
