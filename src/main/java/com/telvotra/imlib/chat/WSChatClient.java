/*
 * Runs instant messaging over a single WebSocket, acting both as the ChatClient that callers use
 * and as the WebSocketListener that the socket reports to. login builds a URI from the config and
 * credentials and connects asynchronously. The login callback is then settled by onConnected or
 * onConnectError, and each successful connection pulls pending messages through PullMessageHelper.
 * Outgoing messages are written as Gson JSON text; the frame callbacks parse their own frames back
 * to move each message's send state and notify sent listeners. Incoming text is saved to the
 * ChatStore and passed to message listeners, except body type "07", which adds a member to a
 * cached group; dropped connections are retried through a Handler with a doubling delay.
 */
package com.telvotra.imlib.chat;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.telvotra.imlib.callback.IMMessageListener;
import com.telvotra.imlib.callback.IMMessageSentListener;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;
import com.telvotra.imlib.chat.store.ChatStore;
import com.telvotra.imlib.chat.store.ChatStoreImpl;
import com.telvotra.imlib.config.IMConfig;
import com.telvotra.imlib.contact.group.IMGroup;
import com.telvotra.imlib.contact.user.IMUser;
import com.telvotra.imlib.utils.IMExecutor;
import com.telvotra.imlib.utils.IMPreferenceManager;
import com.telvotra.imlib.utils.Logger;
import com.telvotra.imlib.utils.MessageUtils;
import com.telvotra.imlib.utils.NetworkUtils;
import com.telvotra.imlib.utils.PullMessageHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The instance registers itself as the listener of each socket it creates in login, so the socket
 * callbacks below arrive on threads the WebSocket library creates. Most listener dispatches are
 * then posted through IMExecutor.
 */
public class WSChatClient implements WebSocketListener, ChatClient {

    public static final String TAG = "WSChatClient";
    /**
     * Null until the first login, or until a sendMessage call finds a stored URI. It is replaced
     * on each login and on each successful recreate in reConnectIfLogined.
     */
    private WebSocket webSocket;

    /**
     * Receive incoming messages, either one at a time as one-element lists from onTextMessage or
     * as a batch from the server pull.
     */
    private List<IMMessageListener> messageListeners = new ArrayList<>();
    private List<IMConnectionListener> connectionListeners = new ArrayList<>();
    /**
     * Notified by message id when a message is being sent, has been sent, or has failed.
     */
    private List<IMMessageSentListener> messageSentListeners = new ArrayList<>();

    private Context mContext;
    /**
     * Non-null only while a login is in flight. It serves as the in-progress guard in login and
     * decides whether a connect error schedules a retry or fails the login.
     */
    private IMCallback<Void> currentLoginCallback;

    /**
     * Starting retry delay in milliseconds, restored whenever the socket reaches OPEN.
     */
    private static final int DEFAULT_RECONNECT_TIME = 5000;
    public static final int MSG_RECONNECT = 1;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this class must
     * be built on a thread that has one. Retries then run on that thread, not on socket threads.
     */
    private Handler mReconnectHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECONNECT:
                    reConnectIfLogined();
                    break;
            }
        }
    };

    /**
     * Delay for the next scheduled retry, doubled after each schedule: successive retries wait
     * 5000, 10000, then 20000 ms, until an OPEN state resets it to 5000.
     */
    private int mNextConnectTime = DEFAULT_RECONNECT_TIME;

    /**
     * Bound to a user in login through initWithUser and released in onLogout.
     */
    private ChatStore store;

    public WSChatClient(Context applicationContext) {
        this.store = new ChatStoreImpl();
        this.mContext = applicationContext;
    }


    @Override
    public void addMessageListener(IMMessageListener messageListener) {
        messageListeners.add(messageListener);
    }

    @Override
    public void removeMessageListener(IMMessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    @Override
    public void addConnectionListener(@NonNull IMConnectionListener connectionListener) {
        // Replays the current state to the new listener at once, on the caller's thread, so it
        // need not wait for the next change. In any state other than OPEN or CONNECTING, no
        // immediate call is made.
        connectionListeners.add(connectionListener);

        if (isConnected()) {
            connectionListener.onConnected();
        } else if (webSocket != null && WebSocketState.CONNECTING == webSocket.getState()) {
            connectionListener.onConnecting();
        }
    }

    @Override
    public void removeConnectionListener(IMConnectionListener connectionListener) {
        connectionListeners.remove(connectionListener);
    }

    @Override
    public void addMessageSentListener(IMMessageSentListener messageSentListener) {
        messageSentListeners.add(messageSentListener);
    }

    @Override
    public void removeMessageSentListener(IMMessageSentListener messageSentListener) {
        messageSentListeners.remove(messageSentListener);
    }

    @Override
    public void sendMessage(final IMMessage message) {
        // With no socket yet but a URI saved by an earlier login, a socket is created only so the
        // send has a target. It is not connected here and gets no listener; if creation throws,
        // webSocket stays null and the message fails below.
        if (webSocket == null && socketUri != null) {
            try {
                webSocket = new WebSocketFactory().createSocket(socketUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Send state 1 if the socket is open now, otherwise 2, the same value that
        // alertMessageSendError writes.
        if (webSocket != null && webSocket.isOpen()) {
            message.setSendStatus(1);
        } else {
            message.setSendStatus(2);
        }
        // createIfNeeded is false, so a message for a conversation that does not exist yet is not
        // cached. The load is asynchronous and may finish after the text has been sent.
        loadConversationAsync(message.getConversationId(), false, new IMCallback<IMConversation>() {
            @Override
            public void onSucceed(IMConversation value) {
                if (value != null) {
                    value.insertNewMessageInCache(message);
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.e(TAG, "onError:" + e.toString());
            }

        });
        Logger.d(TAG, "send message:" + MessageUtils.getMessageAsText(message));
        Logger.d(TAG, "listeners:" + messageSentListeners.size());
        // A socket that exists but is not open still receives the text, and its message keeps
        // state 2 from above. Only a null socket fails here at once.
        if (webSocket != null) {
            webSocket.sendText(new Gson().toJson(message));
        } else {
            alertMessageSendError(message);
        }
    }

    @Override
    public void sendTextMessage(String content, @NonNull String userId, @NonNull String toUserId, @NonNull String conversationId) {
        // Built with body type "00" and the sender id. toUserId is not passed to the factory, so
        // the conversation id alone identifies the target.
        final IMMessage message = MessageFactory.createSendTextMessage(userId, "00", content, conversationId);
        sendMessage(message);
    }

    /**
     * 获取当前连接状态
     *
     * @return 0：连接已经断开，1：正在连接服务器，2 ：已连接
     */
    @Override
    public int getConnectStatus() {
        // No socket counts as disconnected. CREATED, CLOSING and CLOSED also map to 0, so only
        // CONNECTING and OPEN give 1 and 2.
        if (webSocket == null) {
            return 0;
        }
        WebSocketState state = webSocket.getState();
        if (WebSocketState.CONNECTING.equals(state)) {
            return 1;
        } else if (WebSocketState.OPEN.equals(state)) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onLogout(boolean unbindDeviceToken) {
        // Closes, stops pinging and disconnects but keeps the socket object. The onDisconnected
        // that follows still queues a retry, which reConnectIfLogined lets through only while
        // IMClient reports a logged-in user.
        if (webSocket != null) {
            webSocket.sendClose();
            webSocket.setPingInterval(0);
            webSocket.disconnect();
        }
        // Runs even when there was no socket.
        if (store != null)
            store.onLogout(unbindDeviceToken);
    }

    @Override
    public boolean isConnected() {
        return webSocket != null && webSocket.isOpen();
    }

    @Override
    public void login(IMConfig config, @NonNull String username, @NonNull String password, IMCallback<Void> callback) {
        // Fails fast with IllegalStateException when already connected or when another login's
        // callback is still pending, so at most one login is in flight.
        if (isConnected()) {
            callback.onError(new IllegalStateException("用户已登录"));
            return;
        } else if (currentLoginCallback != null) {
            callback.onError(new IllegalStateException("当前正在登录中"));
            return;
        }
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.disconnect();
        }
        // The store and the saved credentials switch to the new user before connecting, so they
        // keep that user even if the connection then fails.
        store.initWithUser(mContext, username);
        currentLoginCallback = callback;
        IMPreferenceManager.getInstance().saveUserInfo(username, password, config.getApptoken());

        // A socket from an earlier session is closed, stops pinging and is disconnected before a
        // new one replaces it.
        if (webSocket != null) {
            webSocket.sendClose();
            webSocket.setPingInterval(0);
            webSocket.disconnect();
        }
        WebSocketFactory factory = new WebSocketFactory();
        factory.setConnectionTimeout(config.getConnectTimeOut());
        // The query carries the app token, device token, user id and password. Only the user id
        // and password pass through Uri.encode; the tokens are appended exactly as the config
        // holds them.
        StringBuilder uriBuilder = new StringBuilder(config.getImUri());
        uriBuilder.append("?apptoken=").append(config.getApptoken())
                .append("&devicetoken=").append(config.getDeviceToken())
                .append("&userid=").append(Uri.encode(username))
                .append("&psw=").append(Uri.encode(password));

        // the full uri carries the credentials, so only the base uri is logged
        Log.e("WsChatClient", "uriBuilder:" + config.getImUri());
        // Kept so that sendMessage can build a socket from the same URI when none exists.
        socketUri = uriBuilder.toString();
        try {
            // If creation throws IOException or IllegalArgumentException, the pending callback is
            // cleared before the error reaches the caller. Without that, a later login would be
            // rejected as already in progress.
            webSocket = factory.createSocket(uriBuilder.toString());
            // Lets the connection end without a close frame from the server.
            webSocket.setMissingCloseFrameAllowed(true);
            webSocket.addListener(this);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            currentLoginCallback = null;
            callback.onError(e);
            return;
        }
        // Returns at once; the outcome arrives later through onConnected or onConnectError on a
        // library thread.
        webSocket.connectAsynchronously();


    }

    /**
     * Full connection URI from the last login, credentials included; onLogout does not clear it.
     */
    String socketUri;

    @Override
    public void reConnectIfLogined() {
        // Runs from the reconnect Handler, and only when a socket exists, it is not open, IMClient
        // reports a logged-in user, and the network is up. recreate() builds a new socket with the
        // old one's settings, and the field is replaced before connecting. If recreate throws, the
        // old socket stays in place and no further retry is queued from here.
        if (webSocket != null && !webSocket.isOpen() && IMClient.getInstance().isUserLogined() && NetworkUtils.isNetworkConnected(mContext)) {
            try {
                webSocket = webSocket.recreate();
                webSocket.connectAsynchronously();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void createNewConversation(@NonNull String conversationId, @NonNull String toChatUsername) throws Exception {
        // This and the conversation and message methods below delegate to the store unchanged; the
        // synchronous variants throw whatever the store throws.
        store.createNewConversation(conversationId, toChatUsername);
    }

    @Override
    public void createNewConversationAsync(@NonNull String conversationId, @NonNull String toChatUsername, @Nullable final IMCallback<Void> callback) {
        store.createNewConversationAsync(conversationId, toChatUsername, callback);
    }

    @Override
    public LiveData<List<IMConversation>> getConversationsLiveData() {
        return store.getConversationsLiveData();
    }

    @Override
    public void loadAllConversationAsync(@Nullable final IMCallback<List<IMConversation>> callback) {
        store.loadAllConversationsAsync(callback);
    }

    @Nullable
    @Override
    public IMConversation loadConversation(@NonNull String conversationId, boolean createIfNeeded) throws Exception {
        return store.loadConversation(conversationId, createIfNeeded);
    }

    @Override
    public void loadConversationAsync(@NonNull String conversationId, boolean createIfNeeded, @NonNull IMCallback<IMConversation> callback) {
        store.loadConversationAsync(conversationId, createIfNeeded, callback);
    }

    @Override
    public void deleteConversation(@NonNull String conversationId, @Nullable final IMCallback<Void> callback) {
        store.deleteConversation(conversationId, callback);
    }

    @Override
    public void loadConversationAllMessagesAsync(@NonNull String conversationId, @NonNull IMCallback<List<IMMessage>> callback) {
        store.loadConversationAllMessagesAsync(conversationId, callback);
    }

    @Override
    public List<IMMessage> loadConversationAllMessages(@NonNull String conversationId) throws Exception {
        return store.loadConversationAllMessages(conversationId);
    }

    @Override
    public void markAllMessageAsRead(@NonNull String conversationId, @Nullable IMCallback<Void> callback) {
        store.markAllMessageAsRead(conversationId, callback);
    }

    @Override
    public void getUnreadMessageCount(@NonNull String conversationId, IMCallback<Integer> callback) {
        store.getUnreadMessageCount(conversationId, callback);
    }

    @Override
    public void getTotalUnreadMessageCount(@NonNull IMCallback<Integer> callback) {
        store.getTotalUnreadMessageCount(callback);
    }

    @Override
    public void loadConversationMessagesAsync(@NonNull String conversationId, @NonNull long pegeNumber, @NonNull int pageSize, @NonNull IMCallback<List<IMMessage>> valueCallBack) {
        store.loadConversationMessagesAsync(conversationId, pegeNumber, pageSize, valueCallBack);
    }

    @Override
    public List<IMMessage> loadConversationMessages(@NonNull String conversationId, @NonNull long pegeNumber, @NonNull int pageSize) throws Exception {
        return store.loadConversationMessages(conversationId, pegeNumber, pageSize);
    }

    @Override
    public void onStateChanged(final WebSocket websocket, final WebSocketState newState) throws Exception {
        Logger.d(TAG, "onStateChanged newState:" + newState);
        // Only OPEN resets the delay, so after a successful reconnect the next drop waits 5000 ms
        // again.
        if (WebSocketState.OPEN == newState) {
            mNextConnectTime = DEFAULT_RECONNECT_TIME;
        }
        // Dispatch is posted through IMExecutor. States other than the four handled, such as
        // CREATED, notify no one.
        if (!connectionListeners.isEmpty()) {
            IMExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (WebSocketState.CLOSED == newState) {
                        for (IMConnectionListener listener : connectionListeners) {
                            listener.onDisconnected();
                        }
                    } else if (WebSocketState.CLOSING == newState) {
                        for (IMConnectionListener listener : connectionListeners) {
                            listener.onDisconnecting();
                        }
                    } else if (WebSocketState.CONNECTING == newState) {
                        for (IMConnectionListener listener : connectionListeners) {
                            listener.onConnecting();
                        }
                    } else if (WebSocketState.OPEN == newState) {
                        for (IMConnectionListener listener : connectionListeners) {
                            listener.onConnected();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        Logger.d(TAG, "onConnected headers:" + headers);
        // Only a connection started by login completes a login: it sets a 45-second ping interval
        // and calls onSucceed. The second check, under the class lock, keeps onSucceed from
        // running if another path cleared the callback in the meantime. Unlike the error path,
        // onSucceed runs directly on the socket's thread.
        if (currentLoginCallback != null) {
            websocket.setPingInterval(45000);
            synchronized (WSChatClient.class) {
                if (currentLoginCallback != null) {
                    currentLoginCallback.onSucceed(null);
                    currentLoginCallback = null;
                }
            }
        }

        // Every successful connection, reconnects included, pulls messages from the server.
        pullMessageFromServer();
    }

    @Override
    public void onConnectError(WebSocket websocket, final WebSocketException exception) throws Exception {
        Logger.d(TAG, "onConnectError cause:" + exception);
        // A failed login connect does not retry. Any other failed connect queues a retry and
        // doubles the delay, for example 5000 ms now and 10000 ms next time.
        if (currentLoginCallback == null) {
            mReconnectHandler.sendEmptyMessageDelayed(MSG_RECONNECT, mNextConnectTime);
            mNextConnectTime = mNextConnectTime * 2;
        }
        // The login callback fails on the IMExecutor thread, and the check also runs there, so it
        // reads the field as it stands when the task runs.
        IMExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (currentLoginCallback != null) {
                    synchronized (WSChatClient.class) {
                        if (currentLoginCallback != null) {
                            currentLoginCallback.onError(exception);
                            currentLoginCallback = null;
                        }
                    }
                }
            }
        });
        // Connection listeners hear of the error in both cases, login or retry.
        if (!connectionListeners.isEmpty()) {
            IMExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    for (IMConnectionListener listener : connectionListeners) {
                        listener.onConnectError(exception);
                    }
                }
            });
        }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        Logger.d(TAG, String.format("onDisconnected serverCloseFrame: %s\nclientCloseFrame: %s\nclosedByServer: %b",
                serverCloseFrame == null ? "" : serverCloseFrame.toString(),
                clientCloseFrame == null ? "" : clientCloseFrame.toString(),
                closedByServer));

        // Every disconnect, including one started by login or onLogout, queues a retry and doubles
        // the delay. reConnectIfLogined decides, when the retry runs, whether to actually connect.
        mReconnectHandler.sendEmptyMessageDelayed(MSG_RECONNECT, mNextConnectTime);
        mNextConnectTime = mNextConnectTime * 2;
    }

    @Override
    public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        // This and the following frame hooks, up to onPongFrame, only log.
        Logger.d(TAG, "onFrame frame:" + frame);
    }

    @Override
    public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onContinuationFrame frame:" + frame);
    }

    @Override
    public void onTextFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onTextFrame frame:" + frame);
    }

    @Override
    public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onBinaryFrame frame:" + frame);
    }

    @Override
    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onCloseFrame frame:" + frame);
    }

    @Override
    public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onPingFrame frame:" + frame);
    }

    @Override
    public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onPongFrame frame:" + frame);
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        Logger.d(TAG, "onTextMessage text:" + text);
        // Incoming text is parsed with a second argument of 1, while own outgoing frames are
        // parsed with 0. A null result is dropped without notice.
        final IMMessage message = MessageFactory.createMessageFromJson(text, 1);
        if (message != null) {
            // Any body type other than "07" is saved and then passed to message listeners whether
            // the save succeeded or failed. Listeners therefore still see a message the store
            // could not keep.
            if (!TextUtils.equals("07", message.getMsgBodyType())) {
                store.saveMessage(message, new IMCallback<Void>() {
                    @Override
                    public void onSucceed(Void value) {
                        callback();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        callback();
                    }

                    private void callback() {
                        if (!messageListeners.isEmpty()) {
                            IMExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each incoming message is delivered alone, as a one-element
                                    // list, on the IMExecutor thread.
                                    List<IMMessage> messages = new ArrayList<>(1);
                                    messages.add(message);
                                    for (IMMessageListener listener : messageListeners) {
                                        listener.onMessage(messages);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                //收到群成员变化通知
                IMUser user = new IMUser();
                // The sender becomes a new IMUser added to the cached group whose id equals the
                // message's recipient, and only the first match is used. With an empty or unloaded
                // group cache nothing happens; the message itself is neither saved nor passed to
                // listeners.
                user.setUserId(message.getFrom());
                String groupId = message.getTo();
                List<IMGroup> groupList = IMClient.getInstance().groupManager().getCachedGroup().getValue();
                if (groupList != null && !groupList.isEmpty()) {
                    for (IMGroup group : groupList) {
                        if (TextUtils.equals(groupId, group.getGroupid())) {
                            group.insertUserIntoGroup(user);
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
        // Only the array reference is logged, not its contents.
        Logger.d(TAG, "onBinaryMessage binary:" + binary);
    }

    @Override
    public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onSendingFrame frame:" + frame);

        // Only text frames with opcode 1, the RFC 6455 text opcode, continue past this point;
        // pings, pongs, close and continuation frames return here. A null frame passes this check
        // but fails the next one.
        if (frame != null && (!frame.isTextFrame() || 1 != frame.getOpcode())) {
            return;
        }
        if (frame != null && frame.getPayloadText() != null && frame.isTextFrame()) {
            // The message's own JSON is parsed back to recover its id and conversation.
            final IMMessage message = MessageFactory.createMessageFromJson(frame.getPayloadText(), 0);

            if (null != message) {
                loadConversationAsync(message.getConversationId(), false, new IMCallback<IMConversation>() {
                    @Override
                    public void onSucceed(IMConversation value) {
                        if (null != value) {
                            // State 1, matching what sendMessage sets for an open socket; lookup
                            // errors are ignored.
                            value.updateMessageSendState(message.getMsgId(), 1);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

                if (!messageSentListeners.isEmpty()) {
                    IMExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            for (IMMessageSentListener listener : messageSentListeners) {
                                listener.onMessageSending(message.getMsgId());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onFrameSent frame:" + frame);

        // Close frames return here; other non-text frames are filtered by isTextFrame in the next
        // check.
        if (frame != null && frame.isCloseFrame()) {
            return;
        }
        if (frame != null && frame.getPayloadText() != null && frame.isTextFrame()) {
            final IMMessage message = MessageFactory.createMessageFromJson(frame.getPayloadText(), 0);

            if (null != message) {
                loadConversationAsync(message.getConversationId(), false, new IMCallback<IMConversation>() {
                    @Override
                    public void onSucceed(IMConversation value) {
                        if (null != value) {
                            // State 3 is written once the library reports the frame as sent.
                            value.updateMessageSendState(message.getMsgId(), 3);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                // The sent message is saved to the store, and onMessageSent fires after the save
                // whether or not it succeeded.
                store.saveMessage(message, new IMCallback<Void>() {
                    @Override
                    public void onSucceed(Void value) {
                        callbackListener();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        callbackListener();
                    }

                    private void callbackListener() {
                        if (!messageSentListeners.isEmpty()) {
                            IMExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    for (IMMessageSentListener listener : messageSentListeners) {
                                        listener.onMessageSent(message.getMsgId());
                                    }
                                }
                            });
                        }
                    }
                });

            }
        }
    }


    @Override
    public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, "onFrameUnsent frame:" + frame);
        // A text frame the library could not send is parsed back and marked failed through
        // alertMessageSendError; other frame kinds are only logged.
        if (frame != null && frame.getPayloadText() != null && frame.isTextFrame()) {
            final IMMessage message = MessageFactory.createMessageFromJson(frame.getPayloadText(), 0);
            if (null != message)
                alertMessageSendError(message);
        }
    }

    @Override
    public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
        // This and every hook below it, up to onSendingHandshake, only log; none of them changes
        // state or schedules a retry.
        Logger.d(TAG, "onThreadCreated thread:" + thread);
    }

    @Override
    public void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
        Logger.d(TAG, "onThreadStarted thread:" + thread);
    }

    @Override
    public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
        Logger.d(TAG, "onThreadStopping thread:" + thread);
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        Logger.d(TAG, "onThreadStopping cause:" + cause);
    }

    @Override
    public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, String.format("onFrameError frame: %s\ncause: %s", String.valueOf(frame), String.valueOf(cause)));
    }

    @Override
    public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
        Logger.d(TAG, String.format("onMessageError frame: %s\ncause: %s", frames.toString(), cause.toString()));
    }

    @Override
    public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
        Logger.d(TAG, String.format("onMessageDecompressionError compressed: %s\ncause: %s", compressed.toString(), cause.toString()));
    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
        Logger.d(TAG, String.format("onTextMessageError compressed: %s\ncause: %s", data.toString(), cause.toString()));
    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        Logger.d(TAG, String.format("onSendError frame: %s\ncause: %s", frame.toString(), cause.toString()));
    }

    @Override
    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
        Logger.d(TAG, "onUnexpectedError cause:" + cause);
    }

    @Override
    public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
        Logger.d(TAG, "handleCallbackError cause:" + cause);
    }

    @Override
    public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers) throws Exception {
        Logger.d(TAG, String.format("onSendingHandshake requestLine: %s\nheaders: %s",
                requestLine, headers.toString()));
    }

    /**
     * Shared failure path for sendMessage with no socket and for onFrameUnsent. It writes state 2
     * to the cached message and calls onMessageSentFailed on the sent listeners.
     */
    private void alertMessageSendError(@NonNull final IMMessage message) {
        // 更新消息状态
        loadConversationAsync(message.getConversationId(), false, new IMCallback<IMConversation>() {
            @Override
            public void onSucceed(IMConversation value) {
                if (null != value) {
                    value.updateMessageSendState(message.getMsgId(), 2);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

        // Listeners are notified even when the conversation lookup finds nothing, because the two
        // steps run independently.
        if (!messageSentListeners.isEmpty()) {
            IMExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    for (IMMessageSentListener listener : messageSentListeners) {
                        listener.onMessageSentFailed(message.getMsgId());
                    }
                }
            });
        }
    }

    /**
     * 从服务端拉取消息
     */
    private void pullMessageFromServer() {
        // The helper is given the store. Non-empty results reach message listeners directly on the
        // helper's callback thread rather than through IMExecutor; a null or empty result notifies
        // no one, and errors are only logged.
        new PullMessageHelper(store).pullMessageFromServer(new IMCallback<List<IMMessage>>() {
            @Override
            public void onSucceed(List<IMMessage> value) {
                if (null != value && !value.isEmpty()) {
                    for (IMMessageListener messageListener : messageListeners) {
                        messageListener.onMessage(value);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("WSChatClient","onError:"+e.toString());
            }
        });
    }
}
