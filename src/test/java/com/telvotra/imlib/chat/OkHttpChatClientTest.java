/*
 * Checks that OkHttpChatClient.login reports a failed connection through the callback's onError
 * within ten seconds.
 */
package com.telvotra.imlib.chat;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.config.IMConfig;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Logging in over the OkHttp websocket client. */
public class OkHttpChatClientTest {

    @Test
    public void aLoginThatCannotConnectReportsAnError() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
        // so the websocket connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        IMConfig config = new IMConfig.Builder().setUri("ws://127.0.0.1:" + port + "/im").setAppToken("t").setDeviceToken("d").build();
        final CountDownLatch failed = new CountDownLatch(1);
        new OkHttpChatClient().login(config, "u1", "secret", new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
            }

            @Override
            public void onError(Exception e) {
                failed.countDown();
            }
        });
        // Only onError counts down, so a success and a missing callback both fail here after 10 s.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }
}
