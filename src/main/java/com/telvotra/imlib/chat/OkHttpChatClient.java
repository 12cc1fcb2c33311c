/*
 * Chat client over an OkHttp WebSocket in which only login and sendMessage reach the network.
 * login builds a query-string URL from the config and the credentials, stores the caller's
 * callback and opens the socket. The shared listener then resolves that callback exactly once,
 * with success from onOpen or an error from onFailure, under a class-wide lock, and clears it. All
 * other socket events are only logged.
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
import com.telvotra.imlib.chat.store.ChatStore;
import com.telvotra.imlib.chat.store.ChatStoreImpl;
import com.telvotra.imlib.config.IMConfig;
import com.telvotra.imlib.utils.Logger;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkHttpChatClient implements ChatClient {

    /**
     * Log tag used by every message this class writes.
     */
    public static final String TAG = "OkHttpChatClient";

    /**
     * Pending login result: login sets it, and whichever of onOpen or onFailure runs first nulls
     * it, so the caller hears exactly one outcome.
     */
    private IMCallback<Void> loginCallback;

    /**
     * Socket from the last login; sendMessage writes to it, so login must come before any send.
     */
    private WebSocket webSocket;

    private ChatStore store = new ChatStoreImpl();

    /**
     * OkHttp invokes these callbacks on its own threads, not on the thread that called login.
     */
    private WebSocketListener webSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // the response's URL carries the password, so only the status code is logged
            Logger.d(TAG, "onOpen:" + response.code());

            // Locks on the class object, so all instances share this lock; checking and clearing
            // inside one block means the callback is used only once, even if onFailure runs close
            // behind.
            synchronized (OkHttpChatClient.class) {
                if (loginCallback != null) {
                    loginCallback.onSucceed(null);
                    loginCallback = null;
                }
            }

            // After the login is reported, an empty binary frame (a zero-byte buffer) is sent on
            // the new socket.
            webSocket.send(ByteString.of(ByteBuffer.allocate(0)));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Incoming text frames are only logged; nothing is parsed or passed on to message
            // listeners.
            Logger.d(TAG, "onMessage:" + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are likewise only logged.
            Logger.d(TAG, "onMessage:" + bytes);
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            Logger.d(TAG, String.format(Locale.getDefault(), "onClosing:  code: %d   reason: %s", code, reason));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Logger.d(TAG, String.format(Locale.getDefault(), "onClosed:  code: %d   reason: %s", code, reason));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            super.onFailure(webSocket, t, response);
            // Logs the throwable and then the HTTP status code when there is a response, or the
            // word null when there is none; a handshake rejected with 401, for example, logs
            // "401".
            Logger.d(TAG, String.format(Locale.getDefault(), "onClosed:  Throwable: %s   reason: %s", t.toString(),
                    response == null ? "null" : String.valueOf(response.code())));

            synchronized (OkHttpChatClient.class) {
                if (loginCallback != null) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped so that
                    // it fits IMCallback.onError.
                    loginCallback.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                    loginCallback = null;
                }
            }
        }
    };


    @Override
    public void addMessageListener(IMMessageListener listener) {

    }

    @Override
    public void removeMessageListener(IMMessageListener listener) {

    }

    @Override
    public void addConnectionListener(IMConnectionListener listener) {

    }

    @Override
    public void removeConnectionListener(IMConnectionListener listener) {

    }

    @Override
    public void addMessageSentListener(IMMessageSentListener listener) {

    }

    @Override
    public void removeMessageSentListener(IMMessageSentListener listener) {

    }

    @Override
    public boolean isConnected() {
        // Always false, whatever the state of the socket.
        return false;
    }

    @Override
    public void login(IMConfig config, @NonNull String userId, @NonNull String password, IMCallback<Void> loginCallback) {
        // A fresh OkHttpClient, with its own connection pool and threads, is built on every login.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        // With uri U, app token A, device token D, user u1 and password p1, the result is
        // U?apptoken=A&devicetoken=D&userid=u1&psw=p1; each value is appended verbatim.
        StringBuilder url = new StringBuilder(config.getImUri())
                .append("?apptoken=").append(config.getApptoken())
                .append("&devicetoken=").append(config.getDeviceToken())
                .append("&userid=").append(userId)
                .append("&psw=").append(password);

        Request request = new Request.Builder().url(url.toString()).build();

        // Stored before the socket is opened, because onOpen or onFailure can run on OkHttp's
        // thread as soon as newWebSocket starts connecting.
        this.loginCallback = loginCallback;
        this.webSocket = okHttpClient.newWebSocket(request, webSocketListener);
    }

    @Override
    public void reConnectIfLogined() {

    }

    @Override
    public void onLogout(boolean isForce) {

    }

    @Override
    public int getConnectStatus() {
        // 0 equals ChatClientStatus.UN_CONNECTED and is returned whatever the state of the socket.
        return 0;
    }

    @Override
    public void sendMessage(IMMessage message) {
        // The message goes out as one text frame holding its JSON form; webSocket stays null until
        // login has run.
        String json = message.getAsJson();
        webSocket.send(json);
    }

    @Override
    public void sendTextMessage(String text, @NonNull String conversationId, @NonNull String fromId, @NonNull String toId) {

    }

    @Override
    public void createNewConversation(@NonNull String fromId, @NonNull String toId) throws Exception {

    }

    @Override
    public void createNewConversationAsync(@NonNull String fromId, @NonNull String toId, @Nullable IMCallback<Void> callback) {
        // Reports success at once without touching the socket or the store; a null callback is
        // allowed.
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    @Override
    public LiveData<List<IMConversation>> getConversationsLiveData() {
        return null;
    }

    @Override
    public void loadAllConversationAsync(@Nullable final IMCallback<List<IMConversation>> callback) {

    }

    @Override
    @Nullable
    public IMConversation loadConversation(@NonNull String toId, boolean includeGroup) throws Exception {
        return null;
    }

    @Override
    public void loadConversationAsync(@NonNull String toId, boolean includeGroup, @NonNull IMCallback<IMConversation> callback) {

    }

    @Override
    public void deleteConversation(@NonNull String toId, @Nullable IMCallback<Void> callback) {

    }

    @Override
    public void loadConversationAllMessagesAsync(@NonNull String toId, @NonNull IMCallback<List<IMMessage>> callback) {

    }

    @Override
    public List<IMMessage> loadConversationAllMessages(@NonNull String toId) throws Exception {
        return null;
    }

    @Override
    public void loadConversationMessagesAsync(@NonNull String toId, @NonNull long lastMessageId, @NonNull int pageSize, @NonNull IMCallback<List<IMMessage>> callback) {

    }

    @Override
    public List<IMMessage> loadConversationMessages(@NonNull String toId, @NonNull long lastMessageId, @NonNull int pageSize) throws Exception {
        return null;
    }

    @Override
    public void markAllMessageAsRead(@NonNull String selfId, @Nullable IMCallback<Void> callback) {

    }

    @Override
    public void getUnreadMessageCount(@NonNull String toId, IMCallback<Integer> callback) {

    }

    @Override
    public void getTotalUnreadMessageCount(@NonNull IMCallback<Integer> callback) {

    }

}
