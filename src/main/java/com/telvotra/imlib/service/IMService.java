/*
 * Background service that, on each start command, registers a message listener and a connection
 * listener on the shared chat client, and removes them again in onDestroy. Incoming message
 * batches go to an IMNotifierImpl, which decides whether to show a notification; connection events
 * are received but ignored.
 */
package com.telvotra.imlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.telvotra.imlib.callback.IMMessageListener;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.notifier.IMNotifier;
import com.telvotra.imlib.notifier.IMNotifierImpl;

import java.util.List;

/**
 * 在线service，接收在线消息并做出通知，在清单文件中配置
 */
public class IMService extends Service {

    private IMNotifier notifier;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, not just the first, so registration must be repeatable.
        init();
        return super.onStartCommand(intent, flags, START_STICKY);
    }

    private void init() {
        notifier = new IMNotifierImpl();
        // Removing before adding keeps repeated start commands from registering the same listeners
        // twice.
        IMClient.getInstance().chatClient().removeConnectionListener(connectionListener);
        IMClient.getInstance().chatClient().removeMessageListener(messageListener);

        IMClient.getInstance().chatClient().addConnectionListener(connectionListener);
        IMClient.getInstance().chatClient().addMessageListener(messageListener);
    }

    private IMMessageListener messageListener = new IMMessageListener() {
        @Override
        public void onMessage(List<IMMessage> messages) {
            // Skips notifying if init has not yet assigned notifier.
            if (notifier != null)
                notifier.notificationNewMessage(IMService.this, messages);
        }
    };

    private IMConnectionListener connectionListener = new IMConnectionListener() {
        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onConnectError(Exception e) {

        }

        @Override
        public void onDisconnecting() {

        }

        @Override
        public void onDisconnected() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the chat client from calling into a destroyed service.
        IMClient.getInstance().chatClient().removeConnectionListener(connectionListener);
        IMClient.getInstance().chatClient().removeMessageListener(messageListener);
    }
}
