/*
 * Keeps each user's conversations and messages in two DAO-backed databases and mirrors the
 * conversation list in a MutableLiveData that also serves as the in-memory cache. Each
 * asynchronous method runs its work through IMExecutor.exec and hands the result, or the caught
 * exception, to the callback through IMExecutor.post. Writes go to the DAOs first. The list held
 * by the LiveData is then patched in place (entries updated, removed, prepended or appended) and
 * pushed again with ThreadUtils.updateLiveData. initWithUser must run before any DAO-backed call,
 * because the DAOs are created there; onLogout closes them and clears the cache.
 */
package com.telvotra.imlib.chat.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.store.db.conversation.ConversationDao;
import com.telvotra.imlib.chat.store.db.message.MessageDao;
import com.telvotra.imlib.utils.FileUtils;
import com.telvotra.imlib.utils.IMExecutor;
import com.telvotra.imlib.utils.Logger;
import com.telvotra.imlib.utils.MessageUtils;
import com.telvotra.imlib.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 会话、消息存储类
 */

public class ChatStoreImpl implements ChatStore {
    /**
     * Log tag passed to Logger.d in loadAllConversations.
     */
    public static final String TAG = "ChatStoreImpl";

    /**
     * Null until the first initWithUser, which is how initWithUser tells first setup from a user
     * switch; onLogout also uses it to name the database files it deletes.
     */
    private String userId;

    /**
     * Package name used by onLogout to build the /data/data/<package>/databases paths.
     */
    private String packageName;

    /**
     * Null before initWithUser and replaced whenever the user id changes.
     */
    private MessageDao messageDao;

    private ConversationDao conversationDao;

    /**
     * Doubles as the conversation cache. Its value is null until a load or write sets a list, and
     * null again after onLogout; most writers mutate the held list itself and then push it again.
     */
    private MutableLiveData<List<IMConversation>> conversationsLiveData = new MutableLiveData<>();

    public static final String DB_ERROR = "数据加载出错";

    @Override
    public void initWithUser(@NonNull Context context, @NonNull String userId) {
        // First call: no DAOs exist yet, so both are opened for this user.
        if (this.userId == null) {
            messageDao = new MessageDao(context, userId);
            conversationDao = new ConversationDao(context, userId);
        } else {
            // Same id again leaves the open DAOs untouched; a different id closes the old pair
            // before opening databases for the new user.
            if (!TextUtils.equals(this.userId, userId)) {
                messageDao.close();
                conversationDao.close();
                messageDao = new MessageDao(context, userId);
                conversationDao = new ConversationDao(context, userId);
            }
        }

        // Recorded on every call, since onLogout needs it to locate the database directory.
        packageName = context.getPackageName();
        this.userId = userId;
    }

    @Override
    @MainThread
    public void onLogout(boolean clearData) {
        // Skips closing when initWithUser never ran and the DAOs are still null.
        if (messageDao != null && conversationDao != null) {
            messageDao.close();
            conversationDao.close();
        }

        // Observers receive null; createNewConversation and saveMessage later treat a null cache
        // as an empty list.
        ThreadUtils.updateLiveData(conversationsLiveData, null);

        //clear user's data
        if (clearData) {
            // For user id "u1" this yields /data/data/<package>/databases/u1_im_conversation_db;
            // the DAOs were closed above before these files are deleted.
            StringBuilder conversationPathBuilder = new StringBuilder();
            conversationPathBuilder.append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append(packageName)
                    .append(File.separator)
                    .append("databases")
                    .append(File.separator)
                    .append(userId)
                    .append("_im_conversation_db");
            String conversationPath = conversationPathBuilder.toString();

            // Same directory as above, with the _im_messages_db suffix, e.g. u1_im_messages_db.
            StringBuilder messagePathBuilder = new StringBuilder();
            messagePathBuilder.append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append(packageName)
                    .append(File.separator)
                    .append("databases")
                    .append(File.separator)
                    .append(userId)
                    .append("_im_messages_db");
            String messagePath = messagePathBuilder.toString();

            FileUtils.deleteFile(new File(conversationPath));
            FileUtils.deleteFile(new File(messagePath));
        }
    }

    @Override
    public LiveData<List<IMConversation>> getConversationsLiveData() {
        return conversationsLiveData;
    }

    /**
     * Writes the row with insert-or-replace, then makes the new item the first cached entry. For
     * example, a cache of [A,B,C] with B created again becomes [B',A,C], where B' is the fresh
     * object from newConversation.
     */
    @Override
    @WorkerThread
    public void createNewConversation(@NonNull String conversationId, @NonNull String peerId) throws Exception {
        IMConversation item = IMConversation.newConversation(conversationId, peerId);
        conversationDao.insertOrReplaceConversation(item);

        List<IMConversation> currentList;
        // The list held by the LiveData is edited directly; with no cache yet, a one-slot list is
        // started instead.
        if (conversationsLiveData.getValue() != null) {
            currentList = conversationsLiveData.getValue();
        } else {
            currentList = new ArrayList<>(1);
        }

        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // entry carrying this id, not just the first.
        Iterator<IMConversation> iter = currentList.iterator();
        while (iter.hasNext()) {
            if (TextUtils.equals(conversationId, iter.next().getConversationId())) {
                iter.remove();
            }
        }

        currentList.add(0, item);
        ThreadUtils.updateLiveData(conversationsLiveData, currentList);
    }

    /**
     * Runs the blocking method on IMExecutor.exec; success posts null and any exception is posted
     * to onError, each only when a callback was given.
     */
    @Override
    public void createNewConversationAsync(@NonNull final String conversationId, @NonNull final String peerId, @Nullable final IMCallback<Void> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    createNewConversation(conversationId, peerId);
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Replaces the whole cache with the DAO's list, so observers see exactly the database contents
     * after this call.
     */
    @Override
    @WorkerThread
    public List<IMConversation> loadAllConversations() throws Exception {
        List<IMConversation> temp = conversationDao.loadAllConversations();
        Logger.d(TAG, "拉取对话数目：" + temp.size());

        ThreadUtils.updateLiveData(conversationsLiveData, temp);
        return temp;
    }

    @Override
    public void loadAllConversationsAsync(@Nullable final IMCallback<List<IMConversation>> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is final so the posted Runnable can deliver the same instance that
                    // was just pushed to the LiveData.
                    final List<IMConversation> list = loadAllConversations();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(list);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Returns the cached instance when possible so callers and list observers share one object.
     * Example: with forceReload false and a cache [A,B], asking for B returns cached B with no
     * database read. With forceReload true, the row is read, its last-message fields are copied
     * into cached B, the list is pushed again, and cached B is returned.
     */
    @Nullable
    @Override
    @WorkerThread
    public IMConversation loadConversation(@NonNull String conversationId, boolean forceReload) throws Exception {
        List<IMConversation> testList = conversationsLiveData.getValue();

        // Without a cached list the cache check is skipped even when forceReload is false.
        if (!forceReload && testList != null) {
            for (IMConversation tIMConversationItem : testList) {
                if (TextUtils.equals(conversationId, tIMConversationItem.getConversationId())) {
                    return tIMConversationItem;
                }
            }
        }

        //从磁盘拉取
        IMConversation tempItem = conversationDao.loadConversation(conversationId);
        //更新cache
        if (testList != null) {
            // The database values are copied into the existing cached object rather than swapping
            // objects, so anyone holding that instance sees the update.
            for (IMConversation tIMConversationItem : testList) {
                if (TextUtils.equals(conversationId, tIMConversationItem.getConversationId())) {
                    tIMConversationItem.setLastMsgStr(tempItem.getLastMsgStr());
                    tIMConversationItem.setLastMsgSender(tempItem.getLastMsgSender());
                    tIMConversationItem.setLastMessageFromOther(tempItem.getLastMessageFromOther());
                    tIMConversationItem.setLastMessage(tempItem.getLastMessage());
                    tIMConversationItem.setTimestamp(tempItem.getTimestamp());
                    tIMConversationItem.setMsgtype(tempItem.getMsgtype());

                    // The returned value becomes the cached instance; if no cached entry matches,
                    // the DAO object is returned and the list is not extended.
                    tempItem = tIMConversationItem;
                }
            }
            // Pushed only when a cached list exists; with a null cache the LiveData is left
            // untouched.
            ThreadUtils.updateLiveData(conversationsLiveData, testList);
        }
        return tempItem;
    }

    @Override
    public void loadConversationAsync(@NonNull final String conversationId, final boolean forceReload, @Nullable final IMCallback<IMConversation> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    final IMConversation item = loadConversation(conversationId, forceReload);
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(item);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Direct DAO read with no effect on the conversation cache.
     */
    @Override
    public List<IMMessage> loadConversationAllMessages(@NonNull String conversationId) throws Exception {
        return messageDao.loadConversationAllMessages(conversationId);
    }

    @Override
    public void loadConversationAllMessagesAsync(@NonNull final String conversationId, @Nullable final IMCallback<List<IMMessage>> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<IMMessage> msg = loadConversationAllMessages(conversationId);
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(msg);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * beforeTime and limit go to MessageDao unchanged; this store adds no caching or bounds
     * checking.
     */
    @Override
    public List<IMMessage> loadConversationMessages(@NonNull String conversationId, @NonNull long beforeTime, @NonNull int limit) throws Exception {
        return messageDao.loadConversationMessages(conversationId, beforeTime, limit);
    }

    @Override
    public void loadConversationMessagesAsync(@NonNull final String conversationId, @NonNull final long beforeTime, @NonNull final int limit, @Nullable final IMCallback<List<IMMessage>> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<IMMessage> msg = loadConversationMessages(conversationId, beforeTime, limit);
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(msg);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    @MainThread
    public void markAllMessageAsRead(@NonNull final String conversationId, @Nullable final IMCallback<Void> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    // Read state is changed in the database only; the cached conversation objects
                    // are not edited here.
                    messageDao.markAllMessageAsRead(conversationId);

                    //更新会话
                    List<IMConversation> temp = conversationsLiveData.getValue();

                    boolean foundConversation = false;
                    if (temp != null) {
                        for (IMConversation tempItem : temp) {
                            if (TextUtils.equals(conversationId, tempItem.getConversationId())) {
                                foundConversation = true;
                            }
                        }

                        // Pushing the unchanged list makes observers re-render the conversation,
                        // and happens only when its id is cached.
                        if (foundConversation) {
                            ThreadUtils.updateLiveData(conversationsLiveData, temp);
                        }
                    }

                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The count comes straight from MessageDao for one conversation; a null callback is tolerated.
     */
    @Override
    public void getUnreadMessageCount(@NonNull final String conversationId, final IMCallback<Integer> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    final int count = messageDao.getConversationUnreadMessageCount(conversationId);
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(count);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void getTotalUnreadMessageCount(@NonNull final IMCallback<Integer> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    // Count across every conversation, as computed by MessageDao.
                    final int count = messageDao.getTotalUnreadMessageCount();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(count);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A message whose body is null is dropped before any work: nothing is written and the callback
     * is never invoked.
     */
    @Override
    public void saveMessage(@NonNull final IMMessage message, @Nullable final IMCallback<Void> callback) {
        if (message.getMsgBody() == null) {
            return;
        }

        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                // The conversation summary (type, timestamp, last-message fields) is derived from
                // this single message.
                final IMConversation conversationItem = IMConversation.createWithMessage(message);
                try {
                    // The message row comes first, then the conversation row is replaced by this
                    // summary, so the database summary always reflects the latest saved message.
                    messageDao.insertMessage(message);

                    //更新会话数据库
                    conversationDao.insertOrReplaceConversation(conversationItem);

                    //更新内存
                    boolean foundConversation = false;
                    List<IMConversation> temp = conversationsLiveData.getValue();

                    // With no cache yet, a one-slot list is started so the new conversation still
                    // reaches observers.
                    if (temp == null) {
                        temp = new ArrayList<>(1);
                    }

                    for (IMConversation tempItem : temp) {
                        if (TextUtils.equals(tempItem.getConversationId(), conversationItem.getConversationId())) {
                            foundConversation = true;
                            // A matching cached entry is updated in place and also receives the
                            // message in its own message cache, keeping its position in the list.
                            tempItem.setMsgtype(conversationItem.getMsgtype());
                            tempItem.setTimestamp(conversationItem.getTimestamp());
                            tempItem.setLastMsgStr(conversationItem.getLastMsgStr());
                            tempItem.setLastMsgSender(conversationItem.getLastMsgSender());
                            tempItem.setLastMessageFromOther(conversationItem.getLastMessageFromOther());
                            tempItem.setLastMessage(conversationItem.getLastMessage());

                            tempItem.insertNewMessageInCache(message);
                        }
                    }

                    // Example: cache [A,B] and a message for C gives [C,A,B]; a message for B
                    // leaves the order [A,B] with B refreshed.
                    if (!foundConversation) {
                        //如果不存在， 那么插到最前面
                        temp.add(0, conversationItem);
                    }
                    ThreadUtils.updateLiveData(conversationsLiveData, temp);

                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * All messages are written in one DAO call. Then one conversation entry per distinct
     * conversation id, built from its newest message, is saved and merged into the cache.
     */
    @Override
    public void saveMessage(@NonNull final List<IMMessage> messages, @Nullable final IMCallback<Void> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    //首先过滤，清重
                    MessageUtils.clearSameMessageAndSort(messages, true);
                    // The DAO receives the list only after MessageUtils.clearSameMessageAndSort
                    // has processed it.
                    messageDao.insertMessage(messages);

                    // Picks one summary per conversation id: the first message for an id adds an
                    // entry, and a later one replaces it when its timestamp is equal or newer.
                    // Example: three messages for X with timestamps 5, 9, 9 leave the summary
                    // built from the third, because 9 >= 9.
                    Set<String> conversationIdSet = new HashSet<String>();
                    List<IMConversation> conversationItemList = new ArrayList<>();
                    for (IMMessage msg : messages) {
                        IMConversation newItem = IMConversation.createWithMessage(msg);
                        if (!conversationIdSet.contains(newItem.getConversationId())) {
                            conversationIdSet.add(newItem.getConversationId());
                            conversationItemList.add(newItem);
                        } else {
                            for (int i = 0; i < conversationItemList.size(); i++) {
                                IMConversation oldItem = conversationItemList.get(i);
                                if (TextUtils.equals(oldItem.getConversationId(), newItem.getConversationId())
                                        && newItem.getTimestamp() >= oldItem.getTimestamp()) {
                                    conversationItemList.set(i, newItem);
                                }
                            }
                        }
                    }

                    // One insert-or-replace per conversation, after all messages are stored.
                    for (IMConversation conversationItem : conversationItemList) {
                        conversationDao.insertOrReplaceConversation(conversationItem);
                    }

                    // Unlike the single-message save, cached entries are replaced by the new
                    // summary objects rather than updated in place; see the helper below for
                    // ordering.
                    replaceInMemoryCacheConversation(conversationItemList);

                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void deleteConversation(@NonNull final String conversationId, @Nullable final IMCallback<Void> callback) {
        IMExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                try {
                    // The conversation row is deleted first, then all of its messages.
                    conversationDao.deleteConversation(conversationId);
                    messageDao.deleteMessages(conversationId);

                    //更新内存cache
                    List<IMConversation> currentConversationList = conversationsLiveData.getValue();
                    if (currentConversationList != null) {
                        // Every cached entry with this id releases its cached messages before it
                        // leaves the list.
                        Iterator<IMConversation> iter = currentConversationList.iterator();
                        while (iter.hasNext()) {
                            IMConversation tempItem = iter.next();
                            if (TextUtils.equals(conversationId, tempItem.getConversationId())) {
                                tempItem.releaseCacheMessages();
                                iter.remove();
                            }
                        }

                        // Pushed only when a cache exists; with a null cache the LiveData is left
                        // as null.
                        ThreadUtils.updateLiveData(conversationsLiveData, currentConversationList);
                    }

                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSucceed(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        IMExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 替换内存会话缓存
     *
     * @param newList newData
     */
    private void replaceInMemoryCacheConversation(List<IMConversation> newList) {
        List<IMConversation> current = conversationsLiveData.getValue();
        if (current == null) {
            current = new ArrayList<>(newList.size());
            current.addAll(newList);
        } else {
            for (IMConversation tempItem : newList) {
                replaceInMemoryCacheConversation(current, tempItem);
            }
        }

        ThreadUtils.updateLiveData(conversationsLiveData, current);
    }

    /**
     * Removes every entry sharing the item's id and appends the item at the end; with no match it
     * is simply appended.
     */
    private void replaceInMemoryCacheConversation(List<IMConversation> list, IMConversation conversationItem) {
        Iterator<IMConversation> iter = list.iterator();
        String id = conversationItem.getConversationId();

        while (iter.hasNext()) {
            IMConversation tempConversationItem = iter.next();
            if (TextUtils.equals(id, tempConversationItem.getConversationId())) {
                // The old entry's cached messages are carried into the replacing item, so an open
                // chat keeps its loaded history.
                conversationItem.insertNewMessageInCache(tempConversationItem.getConversationMessagesLiveData().getValue());
                iter.remove();
            }
        }

        list.add(conversationItem);
    }
}
