package com.telvotra.imlib.chat.conversation;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.utils.MessageUtils;
import com.telvotra.imlib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one chat's preview fields for the conversation list, plus an in-memory message cache that
 * observers read through LiveData.
 */
public class IMConversation {

    private String conversationId;
    private String lastMsgStr;// 最新一条消息内容
    private String lastMsgSender;// 消息发送者
    private long timestamp;// 时间戳
    private String msgtype;// 消息类型 (00是单聊，01是群聊)

    private IMMessage lastMessageFromOther;

    private IMMessage lastMessage;

    private MutableLiveData<List<IMMessage>> messageLiveData = new MutableLiveData<>();


    /**
     * Builds a conversation entry from its newest message. The id comes from
     * IMMessage.getConversationId, which throws when no user is logged in.
     */
    public static IMConversation createWithMessage(@NonNull IMMessage message) {
        IMConversation conversation = new IMConversation();
        conversation.setConversationId(message.getConversationId());
        conversation.setMsgtype(message.getMsgType());
        conversation.setTimestamp(message.getTimestamp());
        conversation.setLastMsgStr(MessageUtils.getMsgFromJson(message));
        conversation.setLastMsgSender(message.getFrom());
        IMClient.getInstance().getUserId();
        // Stays null when the current user sent the message, so it only ever holds a message
        // received from someone else.
        conversation.setLastMessageFromOther(
                IMClient.getInstance().getUserId().equals(message.getFrom()) ? null : message
        );
        conversation.setLastMessage(message);
        return conversation;
    }

    /**
     * Starts with no messages and an empty preview string; the timestamp is the creation time.
     */
    public static IMConversation newConversation(@NonNull String conversationId, @NonNull String msgtype) {
        IMConversation conversation = new IMConversation();
        conversation.setConversationId(conversationId);
        conversation.setMsgtype(msgtype);
        conversation.setTimestamp(System.currentTimeMillis());
        conversation.setLastMsgStr("");
        return conversation;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * If the stored text contains all seven profile key names, only its msg field is returned;
     * otherwise the text comes back unchanged. The test is a substring match, and if parsing then
     * fails, the raw text is returned.
     */
    public String getLastMsgStr() {
        String newMsg = lastMsgStr;
        try {
            // 替换msg中的隐藏信息内容
            if (lastMsgStr.contains(IMMessage.Properties.friendflg)
                    && lastMsgStr.contains(IMMessage.Properties.ifactive)
                    && lastMsgStr.contains(IMMessage.Properties.ifotheractive)
                    && lastMsgStr.contains(IMMessage.Properties.isnormal)
                    && lastMsgStr.contains(IMMessage.Properties.orgid)
                    && lastMsgStr.contains(IMMessage.Properties.picurl)
                    && lastMsgStr.contains(IMMessage.Properties.uname)) {

                JSONObject obj = new JSONObject(lastMsgStr);
                newMsg = obj.getString(IMMessage.Properties.msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newMsg;
    }

    public void setLastMsgStr(String lastMsgStr) {
        this.lastMsgStr = lastMsgStr;
    }

    public String getLastMsgSender() {
        return lastMsgSender;
    }

    public void setLastMsgSender(String lastMsgSender) {
        this.lastMsgSender = lastMsgSender;
    }

    public IMMessage getLastMessageFromOther() {
        return lastMessageFromOther;
    }

    public void setLastMessageFromOther(IMMessage lastMessageFromOther) {
        this.lastMessageFromOther = lastMessageFromOther;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public LiveData<List<IMMessage>> getConversationMessagesLiveData() {
        return messageLiveData;
    }


    /**
     * Merges the loaded page into the cache, drops duplicate ids, re-sorts and then publishes. The
     * callback receives only the page, not the merged list, and a null page still counts as
     * success.
     */
    public void loadMessagesAsync(final long pageNum, int pageSize, final IMCallback<List<IMMessage>> callback) {

        IMClient.getInstance().chatClient()
                .loadConversationMessagesAsync(
                        conversationId, pageNum, pageSize, new IMCallback<List<IMMessage>>() {
                            @Override
                            public void onSucceed(List<IMMessage> ms) {

                                if (ms != null) {
                                    // The cached list is changed in place and the same instance is
                                    // published again.
                                    List<IMMessage> newMessages = messageLiveData.getValue();
                                    if (newMessages == null) {
                                        newMessages = new ArrayList<>(1);
                                    }
                                    newMessages.addAll(ms);
                                    MessageUtils.clearSameMessageAndSort(newMessages, true);
                                    ThreadUtils.updateLiveData(messageLiveData, newMessages);
                                }
                                if (callback != null) {
                                    callback.onSucceed(ms);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }
                        }
                );
    }


    /**
     * Replaces the cached list with the full history rather than merging into it.
     */
    public List<IMMessage> getConversationMessages() throws Exception {
        List<IMMessage> messages = IMClient.getInstance().chatClient()
                .loadConversationAllMessages(conversationId);
        ThreadUtils.updateLiveData(messageLiveData, messages);
        return messages;
    }

    public void markAllMessageAsRead(IMCallback<Void> callback) {
        IMClient.getInstance().chatClient().markAllMessageAsRead(conversationId, callback);
    }

    public void getUnreadMessageCount(IMCallback<Integer> callback) {
        IMClient.getInstance().chatClient()
                .getUnreadMessageCount(conversationId, callback);
    }


    /**
     * Publishes null, so observers must accept a null list; the next insert starts a new list.
     */
    public void releaseCacheMessages() {
        ThreadUtils.updateLiveData(messageLiveData, null);
    }


    /**
     * Skips a message whose id is already cached. Unlike the list overload, it appends without
     * sorting.
     */
    public synchronized void insertNewMessageInCache(IMMessage message) {
        List<IMMessage> messages = messageLiveData.getValue();
        if (messages != null) {
            boolean exist = false;
            for (IMMessage m : messages) {
                if (TextUtils.equals(m.getMsgId(), message.getMsgId())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                messages.add(message);
                ThreadUtils.updateLiveData(messageLiveData, messages);
            }
        } else {
            messages = new ArrayList<>(1);
            messages.add(message);
            ThreadUtils.updateLiveData(messageLiveData, messages);
        }
    }

    /**
     * Already-cached ids are removed from newMessages itself, so the caller's list is modified. If
     * every message was a duplicate, nothing is published. When the cache is empty, the list is
     * copied as is, with no dedup or sort.
     */
    public synchronized void insertNewMessageInCache(List<IMMessage> newMessages) {
        if (newMessages != null) {
            List<IMMessage> messages = messageLiveData.getValue();
            if (messages == null) {
                messages = new ArrayList<>(newMessages.size());
                messages.addAll(newMessages);
                ThreadUtils.updateLiveData(messageLiveData, messages);
            } else {

                Iterator<IMMessage> it = newMessages.iterator();
                while (it.hasNext()) {
                    IMMessage next = it.next();
                    for (IMMessage m : messages) {
                        if (TextUtils.equals(next.getMsgId(), m.getMsgId())) {
                            it.remove();
                        }
                    }
                }

                if (!newMessages.isEmpty()) {
                    messages.addAll(newMessages);

                    MessageUtils.sortMessage(messages, true);

                    ThreadUtils.updateLiveData(messageLiveData, messages);
                }
            }
        }
    }

    /**
     * Changes the cached message in place and publishes the same list again so observers redraw.
     * An unknown id is ignored.
     */
    public synchronized void updateMessageSendState(String msgId, int sendState) {
        List<IMMessage> messages = messageLiveData.getValue();
        if (messages != null) {
            for (IMMessage m : messages) {
                if (TextUtils.equals(msgId, m.getMsgId())) {
                    m.setSendStatus(sendState);
                    ThreadUtils.updateLiveData(messageLiveData, messages);
                    break;
                }
            }
        }
    }

}
